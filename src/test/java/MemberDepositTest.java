/*
 * Drives the deposit window end to end from the test thread. Each test starts on a fresh file and
 * a fresh window. Swing work is posted to the event thread while the test thread polls for any
 * message dialog, reads it and closes it. Private components are looked up by field name through
 * reflection. A separate JDBC connection writes rows behind the window's back, so the tests can
 * check that Refresh picks those rows up and that the window leaves the file writable.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the program through MemberDeposit.main on an empty mess.sqlite (Surefire runs in
 * target/) and uses the real window: its fields, buttons, table clicks and message dialogs.
 */
class MemberDepositTest {

    private MemberDeposit window;

    @BeforeEach
    void start() throws Exception {
        // Deleting the file first means every test sees an empty table and ids that start again
        // from 1.
        Files.deleteIfExists(Path.of("mess.sqlite"));
        MemberDeposit.main(new String[0]);
        // Polls every 20 ms for up to 10 seconds instead of assuming the frame is showing when
        // main returns. The isShowing check skips frames that earlier tests disposed, since
        // Frame.getFrames still lists them.
        for (long end = System.currentTimeMillis() + 10000; window == null; Thread.sleep(20)) {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof MemberDeposit && f.isShowing()) {
                    window = (MemberDeposit) f;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("the window did not open");
            }
        }
    }

    @AfterEach
    void close() throws Exception {
        // invokeAndWait makes sure the frame is no longer showing before the next test's start
        // begins its search.
        SwingUtilities.invokeAndWait(() -> window.dispose());
    }

    @Test
    void startShowsBothTablesWithTheTableColumns() throws Exception {
        assertEquals("Bivranti Mess Add Member Deposit", window.getTitle());
        for (String table : new String[] {"addDepTbl", "editTableDes"}) {
            TableModel model = this.<JTable>get(table).getModel();
            assertEquals(4, model.getColumnCount());
            // The four headers are joined with spaces so that a single assertion checks both their
            // order and their text.
            assertEquals("id Name Description Taka", model.getColumnName(0) + " " + model.getColumnName(1)
                    + " " + model.getColumnName(2) + " " + model.getColumnName(3));
            assertEquals(0, model.getRowCount());
        }
    }

    @Test
    void addShowsEachDepositInTheAddTableAfterShowTotalAndRefresh() throws Exception {
        assertEquals(" Added Successfully", add("Rahim", "January", "500"));
        // The connection that Show Total read on must not lock out the Add after Refresh reconnects.
        click("jButton3");
        click("addDepRefresh");
        assertEquals(" Added Successfully", add("Karim", "January", "250"));
        assertEquals("[1, Rahim, January, 500] [2, Karim, January, 250]", rows("addDepTbl"));
    }

    @Test
    void showTotalAddsAllTakaAndIsEmptyOnAnEmptyTable() throws Exception {
        // Show Total on an empty table opens no dialog (null) and leaves the total blank rather
        // than showing 0.
        assertNull(click("jButton3"));
        assertEquals("", text("totalDep"));
        add("Rahim", "January", "500");
        add("Karim", "January", "250");
        click("jButton3");
        assertEquals("750", text("totalDep"));
        // The total's query must not keep another program from writing to the file.
        sql("INSERT INTO member_deposit (Name, Description, Taka) VALUES ('Rahim', 'February', 300)");
    }

    @Test
    void refreshOnEitherTabShowsRowsWrittenElsewhere() throws Exception {
        // The insert gives no id, so the fresh file numbers the rows 1 and 2, as the assertions
        // expect.
        sql("INSERT INTO member_deposit (Name, Description, Taka) VALUES ('Rahim', 'January', 500)");
        assertNull(click("addDepRefresh"));
        assertEquals("[1, Rahim, January, 500]", rows("addDepTbl"));
        assertEquals("[1, Rahim, January, 500]", rows("editTableDes"));
        sql("INSERT INTO member_deposit (Name, Description, Taka) VALUES ('Karim', 'January', 250)");
        assertNull(click("editRefresh"));
        assertEquals("[1, Rahim, January, 500] [2, Karim, January, 250]", rows("addDepTbl"));
        assertEquals("[1, Rahim, January, 500] [2, Karim, January, 250]", rows("editTableDes"));
    }

    @Test
    void clickOnAnEditRowFillsTheFieldsFromThatRowWhenItsNameRepeats() throws Exception {
        depositsWithARepeatedName();
        // Row 2 is the second Rahim. The fields must come from that row (3, February, 300), not
        // from the first row sharing its name (1, January, 500).
        assertNull(clickEditRow(2));
        assertEquals("3 Rahim February 300", fields());
    }

    @Test
    void updateWritesTheEditBackAndReportsATakenSerialOrNoSelectedRow() throws Exception {
        depositsWithARepeatedName();
        clickEditRow(2);
        type("editDepTaka", "350");
        assertEquals("Update Member Deposit Successfully!!", click("upadateDes"));
        String updated = "[1, Rahim, January, 500] [2, Karim, January, 250] [3, Rahim, February, 350]";
        assertEquals(updated, rows("editTableDes"));
        // The reload clears the selection, so a second Update has no row to write to.
        String noRow = click("upadateDes");
        // String.valueOf guards against a null result, which would mean no dialog opened; that
        // case then fails with noRow as the message.
        assertTrue(String.valueOf(noRow).contains("ArrayIndexOutOfBoundsException"), noRow);

        clickEditRow(2);
        // Changing row 3's id to 1 clashes with row 1. The table must stay as it was after the
        // first update.
        type("editDesId", "1");
        String error = click("upadateDes");
        assertTrue(error.contains("UNIQUE constraint failed: member_deposit.id"), error);
        assertEquals(updated, rows("editTableDes"));
    }

    /**
     * Inserts three rows in one statement, so their ids are 1, 2 and 3. It then reloads the Edit
     * tab so those rows are clickable.
     */
    private void depositsWithARepeatedName() throws Exception {
        sql("INSERT INTO member_deposit (Name, Description, Taka) VALUES ('Rahim', 'January', 500), "
                + "('Karim', 'January', 250), ('Rahim', 'February', 300)");
        click("editRefresh");
    }

    private String add(String name, String description, String taka) throws Exception {
        type("addDepNam", name);
        type("addDepDes", description);
        type("adddepTaka", taka);
        return click("addDepBtn");
    }

    private String click(String button) throws Exception {
        // doClick runs the button's listeners synchronously inside onEdt's action, so any dialog
        // they open is caught there.
        return onEdt(() -> this.<JButton>get(button).doClick());
    }

    /** Presses, releases and clicks the left button on a row of the Edit tab's table. */
    private String clickEditRow(int row) throws Exception {
        return onEdt(() -> {
            // Switches to the Edit tab first so the table is laid out and getCellRect returns real
            // on-screen coordinates.
            this.<JTabbedPane>get("jTabbedPane1").setSelectedIndex(1);
            JTable table = get("editTableDes");
            Rectangle cell = table.getCellRect(row, 1, true);
            // Sends press, release and click in that order, so the row is selected and a listener
            // on any of the three events fires.
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(),
                        InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /**
     * Runs the action on the event thread and returns the message of the dialog it opens, closing
     * that dialog, or null when the action ends without one.
     */
    private String onEdt(Runnable action) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // invokeLater rather than invokeAndWait, because a modal dialog blocks the action inside
        // the event thread. Waiting for it would hang the test thread, which is the thread that
        // has to close the dialog.
        SwingUtilities.invokeLater(() -> {
            action.run();
            done.set(true);
        });
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Assumes the dialog is a JOptionPane's, whose content pane holds the option
                    // pane as its first component. Any other dialog fails here with a
                    // ClassCastException.
                    Object message = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
                    // Disposing ends the modal loop, so the action can finish. The wait below
                    // makes sure nothing else runs until it has.
                    SwingUtilities.invokeLater(w::dispose);
                    while (!done.get()) {
                        Thread.sleep(20);
                    }
                    return String.valueOf(message);
                }
            }
            // Checked after the window scan, so a dialog that opens just as the action ends is
            // still reported.
            if (done.get()) {
                return null;
            }
        }
        throw new AssertionError("the action did not end");
    }

    private void type(String field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> this.<JTextField>get(field).setText(text));
    }

    private String fields() {
        return text("editDesId") + " " + text("editDepNam") + " " + text("editDepDes") + " " + text("editDepTaka");
    }

    private String text(String field) {
        return this.<JTextField>get(field).getText();
    }

    private String rows(String table) {
        TableModel model = this.<JTable>get(table).getModel();
        StringBuilder rows = new StringBuilder();
        for (int r = 0; r < model.getRowCount(); r++) {
            // Each row prints as bracketed, comma-separated cells with a space between rows, as in
            // "[1, Rahim, January, 500] [2, Karim, January, 250]". A table with no rows prints "".
            rows.append(r == 0 ? "[" : " [");
            for (int c = 0; c < model.getColumnCount(); c++) {
                rows.append(c == 0 ? "" : ", ").append(model.getValueAt(r, c));
            }
            rows.append("]");
        }
        return rows.toString();
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String name) {
        try {
            // getDeclaredField finds private fields of MemberDeposit only, not inherited ones. A
            // misspelt name raises IllegalStateException, and a wrong T surfaces as a
            // ClassCastException at the caller.
            Field field = MemberDeposit.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(window);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void sql(String sql) throws Exception {
        // Opens and closes its own connection for each statement, so it holds no lock on the file
        // between calls.
        try (Connection con = DriverManager.getConnection("jdbc:sqlite:mess.sqlite");
                PreparedStatement pst = con.prepareStatement(sql)) {
            pst.executeUpdate();
        }
    }
}
