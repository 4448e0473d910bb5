package unnamed;

/**
 * DAO of the PinMoney table. No query of that table is made anywhere, so it declares none.
 */
public interface PinMoneyDao {
}
