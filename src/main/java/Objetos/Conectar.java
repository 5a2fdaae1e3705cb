/*
 * Opens one MySQL connection to a database on localhost port 3306 and keeps it in a static field
 * that the static helpers share. A Conectar must have connected before ejecutarSQL or obtenerDatos
 * run, since both call con directly. A failed attempt is not thrown: it is recorded in aEstado and
 * read through conectado().
 */
package Objetos;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Conectar {

    /**
     * Shared by every caller in the program, and each successful constructor call replaces it.
     */
    public static Connection con;
    private boolean aEstado;

    public Conectar(String pUsuario, String pClave, String PBD) {

        this.aEstado = true;
        try {
            System.out.println("jdbc:mysql://localhost:3306/" + PBD + " " + pUsuario);
            Class.forName("com.mysql.cj.jdbc.Driver");
            con = DriverManager.getConnection("jdbc:mysql://localhost:3306/" + PBD, pUsuario, pClave);
        } catch (ClassNotFoundException | SQLException e) {
            // A failed driver load or connection leaves con as it was, so an earlier connection,
            // or null, stays in use.
            this.aEstado = false;
            System.out.println(e);
        }
    }

    public boolean conectado() {
        return this.aEstado;
    }
    
        /**
     * permite ejecutar; devuelve las filas afectadas, o -1 si falla
     */
    public static int ejecutarSQL(String sql) {
        try (Statement sentencia = con.createStatement()) {
            return sentencia.executeUpdate(sql);
        } catch (SQLException ex) {
            System.out.println(ex);
            return -1;
        }
    }
    /**
     * Returns null if the query fails. The Statement closes itself once the caller closes the
     * returned ResultSet.
     */
    public static ResultSet obtenerDatos(String consulta) {
        try {
            Statement st = con.createStatement();
            // closeOnCompletion ties the Statement's lifetime to the returned ResultSet, so the
            // Statement is deliberately not closed here.
            st.closeOnCompletion();
            ResultSet rs = st.executeQuery(consulta);
            return rs;
        } catch (SQLException e) {
           System.out.print (e.toString ());
           return null;
        }
    }
}
