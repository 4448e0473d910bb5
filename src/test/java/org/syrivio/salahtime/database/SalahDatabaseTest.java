/*
 * Opens the database through SalahDatabase.factory, as the app does, and drives each DAO family
 * through it. The direct DAO calls run on a single background thread via off. LiveData queries are
 * observed forever and polled with await on the main looper. After each test, TestSupport.reset
 * closes the database and clears its instance, so the next test opens a new one.
 */
package org.syrivio.salahtime.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.syrivio.salahtime.TestSupport;
import org.syrivio.salahtime.database.entities.PinUser;
import org.syrivio.salahtime.database.entities.PinUserTransaction;
import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.model.NearByMasjid;
import org.syrivio.salahtime.model.RamadhanTimeTable;
import org.syrivio.salahtime.model.SalahTime;
import org.syrivio.salahtime.model.Timings;
import org.syrivio.salahtime.model.UsersFullDetail;

import unnamed.TransactionManager;
import unnamed.UpdateParentBalanceTask;

/** Each DAO family through the database the app opens; DAO calls run off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SalahDatabaseTest {
    /**
     * One thread runs the DAO calls in the order they are submitted, and keeps them off the main
     * thread, where Room refuses queries by default.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private SalahDatabase db;

    @Before
    public void open() {
        db = SalahDatabase.factory.getDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        // shutdown still lets queued calls finish, and reset then closes the database.
        io.shutdown();
        TestSupport.reset();
    }

    private <T> T off(Callable<T> call) throws Exception {
        // Waits at most 10 seconds. An exception in the call comes back wrapped in an
        // ExecutionException and fails the test.
        return io.submit(call).get(10, TimeUnit.SECONDS);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the looper each time so LiveData
     * can deliver. It returns the first non-null value that passes the predicate, and otherwise
     * fails with the last value seen.
     */
    private static <T> T await(LiveData<T> data, Predicate<T> ready) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T value = data.getValue();
            if (value != null && ready.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("LiveData stayed at " + data.getValue());
    }

    /**
     * Sets only the fields the test reads back, with masjid m1 and a fixed fajr azaan.
     */
    private static SalahTime salahTime(String fajr, String asr, long createdOn) {
        SalahTime time = new SalahTime();
        time.setFajr(fajr);
        time.setAsr(asr);
        time.setFajrAzaan("05:00 AM");
        time.setMasjidId("m1");
        time.setCreatedOn(new Date(createdOn));
        return time;
    }

    @Test
    public void salahTimesReplaceTheOldOnesAndComeBackNewestFirst() throws Exception {
        // One off call runs save, clear and save in order on the same thread.
        List<SalahTime> times = off(() -> {
            db.getSalahTimeStore().saveSalahTimes(new ArrayList<>(Arrays.asList(salahTime("05:00", "16:00", 1000))));
            db.getSalahTimeStore().clearSalahTimes();
            db.getSalahTimeStore().saveSalahTimes(new ArrayList<>(Arrays.asList(
                    salahTime("05:10", "16:10", 2000), salahTime("05:20", "16:20", 3000))));
            return db.getSalahTimeStore().getSalahTimes();
        });
        // Two rows, not three, because the clear removed the first save.
        assertEquals(2, times.size());
        // The createdOn 3000 row comes first, ahead of the 2000 row, although it was saved second.
        assertEquals("05:20", times.get(0).getFajr());
        assertEquals("16:20", times.get(0).getAsr());
        assertEquals("05:00 AM", times.get(0).getFajrAzaan());
        assertEquals(3000, times.get(0).getCreatedOn().getTime());
        assertEquals("05:10", times.get(1).getFajr());
        // Ids grow with insertion, so the row saved second has the larger id.
        assertTrue(times.get(0).getId() > times.get(1).getId());
    }

    private static Timings timings(String date, String fajr, int hijriMonth) {
        Timings timings = new Timings();
        timings.setTimeDate(date);
        timings.setFajr(fajr);
        timings.setMaghrib("18:40");
        timings.setHijriMonthNumber(hijriMonth);
        return timings;
    }

    @Test
    public void timingsAreFoundByDateAndByHijriMonth() throws Exception {
        // Three days: two in Hijri month 9 and one in month 10.
        off(() -> db.getTimingDao().insertAll(new ArrayList<>(Arrays.asList(timings("01-03-2025", "05:12", 9),
                timings("02-03-2025", "05:11", 9), timings("31-03-2025", "04:50", 10)))));
        Timings day = off(() -> db.getTimingDao().getTimings("02-03-2025"));
        assertEquals("05:11", day.getFajr());
        assertEquals("18:40", day.getMaghrib());
        assertEquals(Integer.valueOf(9), day.getHijriMonthNumber());
        // A date with no row gives null rather than throwing.
        assertNull(off(() -> db.getTimingDao().getTimings("03-03-2025")));
        List<Timings> ramadhan = off(() -> db.getTimingDao().findByHijriMonthNumber(9));
        // Month 9 matches only the two March days stored with it, not the month 10 row.
        assertEquals(2, ramadhan.size());
        for (Timings t : ramadhan) {
            assertEquals(Integer.valueOf(9), t.getHijriMonthNumber());
        }
        off(() -> { db.getTimingDao().deleteAll(); return null; });
        // After deleteAll, month 10 finds nothing either.
        assertTrue(off(() -> db.getTimingDao().findByHijriMonthNumber(10)).isEmpty());
    }

    private static UsersFullDetail user(String uid, String name) {
        UsersFullDetail user = new UsersFullDetail();
        user.uid = uid;
        user.name = name;
        user.isActive = true;
        user.createdOn = new Date(5000);
        return user;
    }

    @Test
    public void usersComeBackByNameAndTheirActiveFlagChanges() throws Exception {
        List<UsersFullDetail> users = off(() -> {
            // Zaid is inserted before Ahmed, yet Ahmed comes back first, so the order follows the
            // name, not the insertion.
            db.getAdminDao().insertAll(new ArrayList<>(Arrays.asList(user("u2", "Zaid"), user("u1", "Ahmed"))));
            // Turns off only u2, so u1 stays active.
            db.getAdminDao().updateActive("u2", false);
            return db.getAdminDao().getAll();
        });
        assertEquals("Ahmed", users.get(0).name);
        assertTrue(users.get(0).isActive);
        assertEquals("Zaid", users.get(1).name);
        assertFalse(users.get(1).isActive);
        assertEquals(5000, users.get(1).createdOn.getTime());
        assertTrue(off(() -> { db.getAdminDao().deleteAll(); return db.getAdminDao().getAll(); }).isEmpty());
    }

    @Test
    public void pinBalanceIsCreditsLessDebitsInTheParentRow() throws Exception {
        // Both queries are observed forever, because Room computes a LiveData only while it has an
        // active observer. Without that, getValue would stay null.
        LiveData<List<PinUser>> pins = db.pinDao().getPins();
        LiveData<Long> count = db.pinDao().getTotalParamsLiveData();
        pins.observeForever(list -> { });
        count.observeForever(n -> { });
        // insertUser returns the new row id as a long, used below as the parent id.
        int parent = off(() -> db.pinDao().insertUser(new PinUser("Imran", "9000000000"))).intValue();
        int other = off(() -> db.pinDao().insertUser(new PinUser("Bilal", "9000000001"))).intValue();
        // Waits for both users to exist before any transaction is recorded.
        await(count, n -> n == 2);

        TransactionManager manager = new TransactionManager(RuntimeEnvironment.getApplication());
        // execute().get blocks until the task is done, so the credit lands before the debit.
        new UpdateParentBalanceTask(manager, new PinUserTransaction("Eid", "500", parent, "CREDIT", "01-03-2025"))
                .execute().get(10, TimeUnit.SECONDS);
        // The debit task's result is kept as the transaction's id and deleted by it further down.
        long debit = new UpdateParentBalanceTask(manager, new PinUserTransaction("Books", "120", parent, "DEBIT", "02-03-2025"))
                .execute().get(10, TimeUnit.SECONDS);
        // The parent's total is 500 credited less 120 debited, 380, kept as a string in Imran's
        // row.
        List<PinUser> users = await(pins, list -> "380".equals(list.get(0).getTotalAmount()));
        assertEquals("Imran", users.get(0).getName());
        // Bilal has no transactions, so his total stays null rather than "0".
        assertNull(users.get(1).getTotalAmount());

        LiveData<List<PinUserTransaction>> rows = db.transactionDao().observeByParentId(parent);
        rows.observeForever(list -> { });
        // The debit, recorded second, sits at index 1.
        assertEquals("DEBIT", await(rows, list -> list.size() == 2).get(1).getTransactionType());
        // Deleting by the id the task returned removes only the debit and leaves the credit.
        off(() -> { db.transactionDao().deleteById((int) debit); return null; });
        assertEquals("CREDIT", await(rows, list -> list.size() == 1).get(0).getTransactionType());
        // The remaining credit goes by parent id, and deleting Bilal brings the count from 2 to 1.
        off(() -> { db.transactionDao().deleteByParentId(parent); db.pinDao().deleteUser(other); return null; });
        await(rows, List::isEmpty);
        await(count, n -> n == 1);
    }

    @Test
    public void masjidsAreReplacedAndReadBack() throws Exception {
        Masjid old = new Masjid();
        old.setName("Old Masjid");
        Masjid noor = new Masjid();
        noor.setName("Masjid-e-Noor");
        noor.setAddress("Main Road");
        noor.setDocId("doc1");
        // Old Masjid is inserted and cleared first, so only Masjid-e-Noor should come back.
        List<Masjid> masjids = off(() -> {
            db.getMasjidDao().insertAll(new ArrayList<>(Arrays.asList(old)));
            db.getMasjidDao().deleteAll();
            db.getMasjidDao().insertAll(new ArrayList<>(Arrays.asList(noor)));
            return db.getMasjidDao().getAll();
        });
        // A single row shows deleteAll removed the earlier insert.
        assertEquals(1, masjids.size());
        assertEquals("Masjid-e-Noor", masjids.get(0).getName());
        assertEquals("Main Road", masjids.get(0).getAddress());
        assertEquals("doc1", masjids.get(0).getDocId());
    }

    @Test
    public void nearByMasjidsKeepTheirPlaceAndDistance() throws Exception {
        NearByMasjid near = new NearByMasjid();
        near.setMasjidName("Jama Masjid");
        near.setLatitude("17.38");
        near.setLongitude("78.48");
        // Latitude and longitude are strings, and the distance is a boxed Float, compared below as
        // Float.valueOf(1.5f).
        near.setDistance(1.5f);
        near.setCreatedOn(new Date(7000));
        List<NearByMasjid> masjids = off(() -> {
            db.getDownloadDao().insertAll(new ArrayList<>(Arrays.asList(near)));
            return db.getDownloadDao().getAll();
        });
        assertEquals("Jama Masjid", masjids.get(0).getMasjidName());
        assertEquals("78.48", masjids.get(0).getLongitude());
        assertEquals(Float.valueOf(1.5f), masjids.get(0).getDistance());
        assertEquals(7000, masjids.get(0).getCreatedOn().getTime());
        // deleteAll empties the table, so getAll returns an empty list.
        assertTrue(off(() -> { db.getDownloadDao().deleteAll(); return db.getDownloadDao().getAll(); }).isEmpty());
    }

    @Test
    public void ramadhanRowIsFoundByItsDate() throws Exception {
        off(() -> {
            // The row is written with raw SQL and bound arguments through the open helper.
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO RamadhanTimeTable (date, iftar, saher, ramadhan) VALUES (?, ?, ?, ?)",
                    new Object[]{"05-Mar", "18:35", "04:55", "5"});
            return null;
        });
        RamadhanTimeTable day = off(() -> db.getRamadhanDao().getByDate("05-Mar"));
        assertEquals("18:35", day.getIftar());
        assertEquals("04:55", day.getSaher());
        // A date with no row gives null.
        assertNull(off(() -> db.getRamadhanDao().getByDate("06-Mar")));
    }
}
