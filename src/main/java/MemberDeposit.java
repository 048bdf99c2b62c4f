/*
 * A Swing window for adding and editing rows of the SQLite table member_deposit in mess.sqlite,
 * with an Add tab and an Edit tab that each show the whole table. main creates the table if it is
 * missing and then builds the frame on the event thread. The constructor builds the widgets, then
 * opens the shared connection through showDesTable1 and fills both tables; showDesTable2 has to
 * run after it, because it reuses that connection instead of opening one. Button and click
 * handlers insert a row from the Add fields, sum the Taka column, and update a row picked by
 * clicking in the Edit table. Every database step reports its exception in a message dialog
 * instead of rethrowing it.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

/**
 * All database state lives in the three package-private fields below, which every handler shares;
 * handlers run one at a time on the Swing event thread, so they never use those fields at the same
 * moment.
 */
public class MemberDeposit extends JFrame {

    /**
     * Opened by showDesTable1, which closes the previous one on each of its calls; every other
     * handler uses whatever connection was opened last.
     */
    Connection con;
    /**
     * Shared by all handlers and reassigned on each query; each handler closes the statement once
     * it has read the result.
     */
    Statement st;
    /**
     * Holds the result of whichever query ran last. Closing the statement or prepared statement
     * that produced it also closes it, so it is only read inside the handler that assigned it.
     */
    ResultSet rs;

    /**
     * The order matters: initComponents must create the tables before they get models.
     * showDesTable1 must open con before showDesTable2 uses it; if con were still null,
     * showDesTable2 would throw a NullPointerException, and its catch would show it in a dialog.
     */
    public MemberDeposit() {
        setTitle("Bivranti Mess Add Member Deposit");
        initComponents();
        setIcon();
        showDesTable1();
        showDesTable2();
    }

    private void setIcon() {
        // getResource resolves the name against this class's package, which is the default
        // package, so Ficon.png is looked up at the root of the classpath.
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("Ficon.png")));
    }

    /**
     * Closes the previous connection, opens a fresh one and fills the Add tab's table. Add and
     * both Refresh buttons call it, so each of those clicks reconnects.
     */
    private void showDesTable1() {

        try {
            // Loads the SQLite driver class so DriverManager can match the jdbc:sqlite URL. If the
            // driver jar is absent, this throws ClassNotFoundException, and the catch below shows
            // it.
            Class.forName("org.sqlite.JDBC");
            // Without this, each reconnect would leave the previous connection open.
            if (con != null) {
                con.close();
            }
            // The relative file name resolves against the process working directory, the same way
            // as the URL in main, so both reach the same file when started from one directory.
            con = DriverManager.getConnection("jdbc:sqlite:mess.sqlite");
            st = con.createStatement();
            String sql = "select * from member_deposit";

            rs = st.executeQuery(sql);
            // The library builds a table model whose column names come from the result set's
            // metadata; the model replaces the four-column placeholder set up in initComponents.
            addDepTbl.setModel(DbUtils.resultSetToTableModel(rs));
            // The built model holds its own copy of the rows, so closing the statement here does
            // not empty the table.
            st.close();

        } catch (Exception ex) {
            // A null parent centres the dialog on the screen and shows the exception's text. On
            // failure the table keeps whatever model it had before.
            JOptionPane.showMessageDialog(null, ex);
        }
    }   //Add Statement Table Show

    /**
     * Does not reconnect: it needs con already opened by showDesTable1. The Update handler calls
     * only this method, so an update refreshes only the Edit tab's table.
     */
    private void showDesTable2() {
        try {
            String sql = "select * from member_deposit";
            st = con.createStatement();
            rs = st.executeQuery(sql);
            editTableDes.setModel(DbUtils.resultSetToTableModel(rs));
            st.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }

    }   //edit Statement Table Show


    /**
     * Builds two tabs, each with input fields, buttons and a table, and wires every button and the
     * Edit table's mouse clicks to the handler methods below. The 4 x 4 "Title" models are
     * placeholders that the database queries replace before the window is shown.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        addDepNam = new JTextField();
        addDepDes = new JTextField();
        adddepTaka = new JTextField();
        addDepBtn = new JButton();
        addDepRefresh = new JButton();
        jScrollPane1 = new JScrollPane();
        addDepTbl = new JTable();
        totalDep = new JTextField();
        jButton3 = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jPanel2 = new JPanel();
        editDepNam = new JTextField();
        editDepDes = new JTextField();
        editDepTaka = new JTextField();
        upadateDes = new JButton();
        editRefresh = new JButton();
        jScrollPane2 = new JScrollPane();
        editTableDes = new JTable();
        editDesId = new JTextField();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();

        // Closing the window disposes only this frame rather than calling System.exit.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Style 1 is Font.BOLD; every font in this method is bold Tahoma at size 12 or 14.
        jTabbedPane1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N

        addDepNam.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        addDepDes.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N

        adddepTaka.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        addDepBtn.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        addDepBtn.setForeground(new java.awt.Color(0, 153, 0));
        addDepBtn.setText("Add");
        addDepBtn.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                addDepBtnActionPerformed(evt);
            }
        });

        addDepRefresh.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        addDepRefresh.setForeground(new java.awt.Color(0, 153, 153));
        addDepRefresh.setText("Refresh");
        addDepRefresh.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                addDepRefreshActionPerformed(evt);
            }
        });

        // Placeholder model only; showDesTable1 overwrites it in the constructor.
        addDepTbl.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(addDepTbl);

        // Read-only because only the Show Total handler writes to it.
        totalDep.setEditable(false);
        totalDep.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        totalDep.setForeground(new java.awt.Color(204, 0, 0));

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jButton3.setForeground(new java.awt.Color(0, 102, 0));
        jButton3.setText("Show Total");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel1.setText("Name");

        jLabel2.setText("Description");

        jLabel3.setText("Taka");

        // Horizontally, the Name, Description and Taka fields sit in a row, each with its label
        // above it, followed by the Add and Refresh buttons. The table and the total row are
        // right-aligned beneath them.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(totalDep, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 534, GroupLayout.PREFERRED_SIZE))
                    .addGap(54, 54, 54))
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(24, 24, 24)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(addDepNam, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(addDepDes, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(adddepTaka, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                            .addGap(49, 49, 49)))
                    .addComponent(addDepBtn, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(addDepRefresh, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(68, Short.MAX_VALUE))
        );
        // Vertically: labels, then the input row with the Description field 100 pixels tall, then
        // the 322-pixel table, then the total button and field side by side.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(30, 30, 30)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3)))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(addDepDes, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(addDepBtn, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                            .addComponent(addDepRefresh, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(addDepNam, GroupLayout.Alignment.LEADING)
                            .addComponent(adddepTaka, GroupLayout.Alignment.LEADING)))
                    .addGap(18, 18, 18)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 322, GroupLayout.PREFERRED_SIZE)
                    .addGap(27, 27, 27)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(totalDep)
                        .addComponent(jButton3, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                    .addContainerGap(44, Short.MAX_VALUE))
        );

        // The first tab added is the one shown when the window opens.
        jTabbedPane1.addTab("Add Member Deposit", jPanel1);

        editDepNam.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N

        editDepDes.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N

        editDepTaka.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        editDepTaka.setForeground(new java.awt.Color(204, 0, 0));

        upadateDes.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        upadateDes.setForeground(new java.awt.Color(0, 153, 0));
        upadateDes.setText("Update");
        upadateDes.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                upadateDesActionPerformed(evt);
            }
        });

        editRefresh.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        editRefresh.setForeground(new java.awt.Color(0, 153, 153));
        editRefresh.setText("Refresh");
        editRefresh.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                editRefreshActionPerformed(evt);
            }
        });

        // Placeholder model only; showDesTable2 replaces it in the constructor.
        editTableDes.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // The edit fields fill only on a mouse click; selecting a row with the keyboard leaves
        // them unchanged.
        editTableDes.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                editTableDesMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(editTableDes);

        // Editable on purpose: its text becomes the new id written by the Update handler, not just
        // a display of the clicked row's id.
        editDesId.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N

        jLabel4.setText("serial");

        jLabel5.setText("Name");

        jLabel6.setText("Description");

        jLabel7.setText("Total Taka");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Horizontally, the serial, Name, Description and Taka fields and the two buttons sit in
        // one row, with the labels and the 538-pixel table below them.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(editDesId, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(editDepNam, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(editDepDes, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(editDepTaka, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(upadateDes, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(editRefresh, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGap(56, 56, 56)
                            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 538, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                            .addGap(37, 37, 37)
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addGap(62, 62, 62)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                            .addGap(53, 53, 53)
                            .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically: labels, then the input row with Description 108 pixels tall, then the
        // 403-pixel table.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGap(30, 30, 30)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 19, Short.MAX_VALUE)
                            .addComponent(jLabel7)
                            .addComponent(jLabel6)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(upadateDes, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                            .addComponent(editRefresh, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                            .addComponent(editDepTaka, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                        .addComponent(editDepDes, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                        .addComponent(editDepNam, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                        .addComponent(editDesId, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 403, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(36, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Edit Deposit", jPanel2);

        // The content pane holds only the tab pane, placed 25 pixels below the top edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jTabbedPane1)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(25, 25, 25)
                    .addComponent(jTabbedPane1)
                    .addContainerGap())
        );

        // Sizes the frame to the preferred sizes set by the two group layouts.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Inserts one row built from the three Add fields. The id is left out, so SQLite assigns it as
     * the INTEGER PRIMARY KEY. Every value is bound as text. Under the INTEGER affinity set in
     * main, Taka text such as "250" is stored as the integer 250, while non-numeric text is stored
     * unchanged as text.
     */
    private void addDepBtnActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addDepBtnActionPerformed
        try {
            String sql = "INSERT INTO `member_deposit` (`Name`, `Description`,`Taka`) VALUES (?,?,?)";
            PreparedStatement pst = con.prepareStatement(sql);
            pst.setString(1, addDepNam.getText());
            pst.setString(2, addDepDes.getText());
            pst.setString(3, adddepTaka.getText());
            pst.executeUpdate();
            pst.close();
            // Reconnects and reloads only the Add tab's table; the Edit tab shows the new row
            // after one of the Refresh buttons is pressed.
            showDesTable1();
            // Shown after the reload, so the new row is already visible behind the dialog. Only
            // SQLException is caught here, since showDesTable1 handles its own errors.
            JOptionPane.showMessageDialog(null, " Added Successfully");

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }

    }//GEN-LAST:event_addDepBtnActionPerformed

    /**
     * Reloads both tables; the first call also replaces the connection.
     */
    private void addDepRefreshActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addDepRefreshActionPerformed
        showDesTable1();
        showDesTable2();
    }//GEN-LAST:event_addDepRefreshActionPerformed

    /**
     * Fills the edit fields from the database rather than from the clicked cells, looking the row
     * up by its Name and taking the returned row whose id is the clicked row's.
     */
    private void editTableDesMouseClicked(MouseEvent evt) {//GEN-FIRST:event_editTableDesMouseClicked
        try {
            // Mouse press selects the row before the click event arrives, so the row is normally
            // set. A click with no selection gives -1, getValueAt then throws, and the catch shows
            // the error. The view index is used on the model directly, which matches because no
            // sorter is installed.
            int row = editTableDes.getSelectedRow();
            // Columns follow the table created in main: column 0 is id and column 1 is Name.
            String tblClick = (editTableDes.getModel().getValueAt(row, 1).toString());
            String clickedId = editTableDes.getModel().getValueAt(row, 0).toString();

            String sql = "select * from member_deposit where Name=?";
            PreparedStatement pst = con.prepareStatement(sql);
            pst.setString(1, tblClick);
            // Several rows may share a Name, so only the one with the clicked row's id is used.
            rs = pst.executeQuery();
            // Example: rows (3, "A") and (7, "A") both match Name "A". Clicking the row with id 7
            // skips id 3 and fills the fields from id 7. If no row matches, the fields keep their
            // old text.
            while (rs.next()) {
                String id = rs.getString("id");
                // The integer id read as a string, e.g. "7", matches the model cell's text,
                // because both come from the same column value.
                if (!id.equals(clickedId)) {
                    continue;
                }
                editDesId.setText(id);
                String name = rs.getString("Name");
                editDepNam.setText(name);
                String description = rs.getString("Description");
                editDepDes.setText(description);
                String taka = rs.getString("Taka");
                editDepTaka.setText(taka);

            }
            // Closing the prepared statement also closes rs.
            pst.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
    }//GEN-LAST:event_editTableDesMouseClicked

    /**
     * Writes the four edit fields to the row whose id is in column 0 of the selected row. A row
     * must be selected, or getValueAt fails before any SQL runs and the error is shown.
     */
    private void upadateDesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_upadateDesActionPerformed
        try {

            // The selected row's column 0 holds the id as it was before editing; it goes in the
            // WHERE clause, while editDesId supplies the new id.
            int edit = editTableDes.getSelectedRow();
            String tblClickEdit = (editTableDes.getModel().getValueAt(edit, 0).toString());
            // The id is part of the SET list, so editing the serial field renumbers the row. For
            // example, a serial of 9 on the selected row with id 7 moves that row to id 9. If 9 is
            // already taken, the primary key rejects it, and the SQLException is shown with
            // nothing changed.
            String sql = "UPDATE member_deposit set id=?,Name=?,Description=?,Taka=? where id=?";
            PreparedStatement pst = con.prepareStatement(sql);
            pst.setString(1, editDesId.getText());
            pst.setString(2, editDepNam.getText());
            pst.setString(3, editDepDes.getText());
            pst.setString(4, editDepTaka.getText());
            pst.setString(5, tblClickEdit);
            // If no row has the old id, the statement changes nothing, and the success dialog
            // still appears.
            pst.execute();
            pst.close();
            // The dialog comes before the reload, and only the Edit tab's table is reloaded; the
            // Add tab keeps its old rows until refreshed.
            JOptionPane.showMessageDialog(null, "Update Member Deposit Successfully!!");
            showDesTable2();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }

    }//GEN-LAST:event_upadateDesActionPerformed

    /**
     * Same as the Add tab's Refresh: reconnects and reloads both tables.
     */
    private void editRefreshActionPerformed(ActionEvent evt) {//GEN-FIRST:event_editRefreshActionPerformed
        showDesTable1();
        showDesTable2();
    }//GEN-LAST:event_editRefreshActionPerformed

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        try {
            // SQLite's sum returns NULL when the table is empty, so getString gives null and the
            // field is cleared. Values 250 and 100 give "350". Text that is not numeric counts as
            // 0.
            String sql = "select sum(Taka) from member_deposit ";
            st = con.createStatement();
            rs = st.executeQuery(sql);
            // An aggregate with no GROUP BY always yields one row, so this branch runs whenever
            // the query succeeds.
            if (rs.next()) {

                // SQLite labels an unaliased expression column with its own text, so this label
                // matches the select list.
                String sum = rs.getString("sum(Taka)");
                totalDep.setText(sum);

            }
            // Closing the statement ends its read, which would otherwise keep other programs from
            // writing to mess.sqlite.
            st.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Creates the member_deposit table in mess.sqlite when it is missing, then opens the window.
     */
    public static void main(String[] args) throws SQLException {
        // The try-with-resources closes this setup connection, and the statement created on it,
        // before the window opens its own connection. If creation fails, the SQLException leaves
        // main before any window is shown.
        try (Connection con = DriverManager.getConnection("jdbc:sqlite:mess.sqlite")) {
            // These column names match the ones used by the INSERT, the UPDATE and the Name
            // lookup. The Taka column's INTEGER affinity is what lets its text values be summed as
            // numbers.
            con.createStatement().execute("CREATE TABLE IF NOT EXISTS member_deposit "
                    + "(id INTEGER PRIMARY KEY, Name TEXT, Description TEXT, Taka INTEGER)");
        }
        // Builds and shows the frame on the event thread, so the constructor's queries and dialogs
        // also run there.
        java.awt.EventQueue.invokeLater(() -> new MemberDeposit().setVisible(true));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton addDepBtn;
    private JTextField addDepDes;
    private JTextField addDepNam;
    private JButton addDepRefresh;
    /**
     * Shows every row and is reloaded by showDesTable1 on each Add or Refresh.
     */
    private JTable addDepTbl;
    private JTextField adddepTaka;
    private JTextField editDepDes;
    private JTextField editDepNam;
    private JTextField editDepTaka;
    /**
     * Filled by a table click and read back as the new id by the Update handler.
     */
    private JTextField editDesId;
    private JButton editRefresh;
    /**
     * The table that clicks and Update depend on; its column 0 must stay the id column, or both
     * handlers would target the wrong row.
     */
    private JTable editTableDes;
    /**
     * The Show Total button, which writes the sum into totalDep.
     */
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    /**
     * Written only by the Show Total handler; it is not updated after an add or update until the
     * button is pressed again.
     */
    private JTextField totalDep;
    private JButton upadateDes;
    // End of variables declaration//GEN-END:variables

}
