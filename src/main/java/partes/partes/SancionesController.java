/*
 * Loads every disciplinary record by joining partes with motivos, profesores and alumnos, turns
 * each result row into a Partes object and shows them in a table bound to an observable list.
 * initialize fills the list through datosBD, attaches it to the table and maps the columns; if no
 * row was read, a placeholder message is shown. The select handler copies the chosen row's student
 * ID and explanation into two labels, and the back handler returns to "Menu".
 */
package partes.partes;

import Objetos.Conectar;
import Objetos.Partes;

import java.io.IOException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;

public class SancionesController implements Initializable{

    /**
     * Backing list for tblSanciones; because it is observable, rows added by datosBD appear in the
     * table.
     */
    private final ObservableList<Partes> partesDatos = FXCollections.observableArrayList();
    @FXML
    private Label etq1;
    @FXML
    private Label etq2;
    @FXML
    private Button btnVolver;
    @FXML
    private Button btnSeleccionar;
    @FXML
    private TableView<Partes> tblSanciones;
    @FXML
    private TableColumn<Partes, String> colFecha;
    @FXML
    private TableColumn<Partes, String> colMotivo;
    @FXML
    private TableColumn<Partes, String> colProfesor;
    @FXML
    private TableColumn<Partes, String> colExplicacion;
    @FXML
    private TableColumn<Partes, String> colAlumno;
    @FXML
    private TableColumn<Partes, String> colIdAlumno;



    @Override
    public void initialize(URL url, ResourceBundle rb) {
        String vconsulta;
        // These names must match the aliases in the SELECT, and datosBD reads them by index, so
        // each slot's position matters (0 Fecha … 6 IDParte).
        String[] nColumnas = new String[7];
        Integer ret = null;
        vconsulta = "SELECT Fecha, F2.Motivo as Motivo,F3.Profesor as Profesor, Explicacion, F4.Alumno as Alumno, F1.Alumno as IDAlumno, F1.ID as IDParte"
                + "  FROM `partes`F1, motivos F2,profesores F3, alumnos F4 "
                + " WHERE F1.Motivo=F2.ID and F1.Profesor=F3.ID and F1.Alumno=F4.ID ";
        nColumnas[0] = "Fecha";
        nColumnas[1] = "Motivo";
        nColumnas[2] = "Profesor";
        nColumnas[3] = "Explicacion";
        nColumnas[4] = "Alumno";
        nColumnas[5] = "IDAlumno";
        nColumnas[6] = "IDParte";
        ret = datosBD(vconsulta, nColumnas);
        tblSanciones.setItems(partesDatos);
        
        // Names resolve by reflection against Partes (IDAlumno reads getIDAlumno); a name with no
        // matching property leaves that column blank.
        colFecha.setCellValueFactory(new PropertyValueFactory("fecha"));
        colMotivo.setCellValueFactory(new PropertyValueFactory("motivo"));
        colProfesor.setCellValueFactory(new PropertyValueFactory("profesor"));
        colExplicacion.setCellValueFactory(new PropertyValueFactory("explicacion"));
        colAlumno.setCellValueFactory(new PropertyValueFactory("alumno"));
        colIdAlumno.setCellValueFactory(new PropertyValueFactory("IDAlumno"));
        
        // ret is 0 when no row was read: an empty result, a null ResultSet, or an SQLException
        // before the first row.
        if (ret == 0) {
            tblSanciones.setPlaceholder(new Label("No existen partes para el alumno seleccionado"));
        }
        
    }

    /**
     * Returns 1 once at least one row has been added, otherwise 0; only initialize's placeholder
     * check uses it.
     */
    private int datosBD(String pconsulta, String[] pnColumnas) {
        int res = 0;
        ResultSet rs1;
        rs1 = Conectar.obtenerDatos(pconsulta);
        Partes dato;
        // try-with-resources closes the result set afterwards, and skips the close if rs1 is null.
        try (rs1) {
            // Extraer los datos
            while (rs1 != null && rs1.next()) {
                res = 1;
                // Each argument's position in the Partes constructor decides which field receives
                // which column, e.g. IDParte first and IDAlumno second; the fixed "N" values fill
                // the positions the query does not supply.
                dato = new Partes(
                        rs1.getString(pnColumnas[6]),
                        rs1.getString(pnColumnas[5]),
                        "N",
                        rs1.getString(pnColumnas[0]),
                        "N",
                        rs1.getString(pnColumnas[4]),
                        rs1.getString(pnColumnas[2]),
                        rs1.getString(pnColumnas[1]),
                        rs1.getString(pnColumnas[3]),
                        "N",
                        "N",
                        "N",
                        "N"
                );
                partesDatos.add(dato);
            }
        } catch (SQLException ex) {
            // The error is only printed; rows read before the failure stay in the list and res
            // keeps its value.
            System.out.println(ex);
        }
        return res;
    }

    @FXML
    private void bVolver_Click() throws IOException {
            App.setRoot("Menu");
    }
    
    @FXML
    private void seleccionar() throws IOException {
        try{
            // With no row selected getSelectedItem returns null, so the getter throws and the
            // catch puts the message in both labels.
            etq1.setText(tblSanciones.getSelectionModel().getSelectedItem().getIDAlumno());
            etq2.setText(tblSanciones.getSelectionModel().getSelectedItem().getExplicacion());
        }catch(NullPointerException ex){
            etq1.setText("Nada seleccionado");
            etq2.setText("Nada seleccionado");
        }

            
    }

}
