/*
 * Stand-in for rs2xml's net.proteanit.sql.DbUtils, which no registry here serves. It holds only
 * the member MemberDeposit calls: the result set's column labels become the headers and every
 * row's values the cells.
 */
package net.proteanit.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DbUtils {

    public static TableModel resultSetToTableModel(ResultSet rs) {
        try {
            ResultSetMetaData md = rs.getMetaData();
            Vector<String> columns = new Vector<>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                columns.add(md.getColumnLabel(i));
            }
            Vector<Vector<Object>> rows = new Vector<>();
            while (rs.next()) {
                Vector<Object> row = new Vector<>();
                for (int i = 1; i <= columns.size(); i++) {
                    row.add(rs.getObject(i));
                }
                rows.add(row);
            }
            return new DefaultTableModel(rows, columns);
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
