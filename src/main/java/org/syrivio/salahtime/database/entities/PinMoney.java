package org.syrivio.salahtime.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the PinMoney table: an amount under a name, with the time it was made as text.
 */
@Entity
public final class PinMoney {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;

    public String amount;

    public String createdAt;
}
