/*
 * Shows groups in one table and, once a group is picked, that group's students in a second table.
 * It then passes the chosen student to the report form. initialize loads the groups once.
 * mostrarAlumnos queries students by the selected group ID and refills the student list.
 * generarPartes copies the student's name and ID into PartesController's static fields before
 * switching to FormularioPartes, which reads them.
 */
package partes.partes;

import Objetos.Conectar;
import Objetos.Datos;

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
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.PropertyValueFactory;

/**
 * FXML Controller class
 */
public class Partes2Controller implements Initializable {

    /**
     * Rows for tblGrupo; the Tutor column is parsed into each row's IdGrupo.
     */
    private final ObservableList<Datos> gruposDatos = FXCollections.observableArrayList();
    private final ObservableList<Datos> alumnosDatos = FXCollections.observableArrayList();
    /**
     * These static fields are separate from PartesController's fields of the same names, which
     * generarPartes sets because the form reads those.
     */
    public static String vAlumno;
    public static int vIDAlumno;

    @FXML
    private TableView<Datos> tblGrupo;
    @FXML
    private TableColumn<Datos, Integer> colCodigo;
    @FXML
    private TableColumn<Datos, String> colDescripcion;
    @FXML
    private Label etq1;
    @FXML
    private Label etq2;
    @FXML
    private Label etq3;
    @FXML
    private Button btnGenerar;
    @FXML
    private Button btnVolver;
    @FXML
    private TableView<Datos> tblAlumnos;
    @FXML
    private TableColumn<Datos, Integer> colCodigoAl;
    @FXML
    private TableColumn<Datos, String> colAlumno;
    @FXML
    private TextArea area1;


    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // Gets 1 if at least one group row was read, else 0.
        Integer ret = null;
        String vconsulta = "Select ID, Grupo, Tutor from grupos order by Grupo";
        String nColumnas[] = {"ID", "Grupo", "Tutor"};
        ret = datosBD(vconsulta, nColumnas, 0);
        tblGrupo.setItems(gruposDatos);
        // PropertyValueFactory finds getId and getNombres from the names "Id" and "Nombres".
        colCodigo.setCellValueFactory(new PropertyValueFactory<>("Id"));
        colDescripcion.setCellValueFactory(new PropertyValueFactory<>("Nombres"));

        // An empty group table shows this label instead.
        if (ret == 0) {
            tblGrupo.setPlaceholder(new Label("No existen partes para el alumno seleccionado"));
        }

    }

    /**
     * Carga datos en el tableView
     */
    private int datosBD(String pconsulta, String[] pnColumnas, int tipo) {
        int res = 0;
        Datos dato;

        ResultSet rs1 = Conectar.obtenerDatos(pconsulta);
        try (rs1) {
            // For tipo 0 the first loop reads every row, so the second loop finds the cursor at
            // the end and adds nothing. For any other tipo the student list is cleared and the
            // second loop reads the rows. Example: tipo 1 with three students leaves three Datos
            // in alumnosDatos and returns 1.
            if (tipo == 0) {
                while (rs1 != null && rs1.next()) {
                    res = 1;
                    // Tutor must be numeric text here; parseInt throws NumberFormatException on
                    // null or other text, and the catch does not handle it.
                    dato = new Datos(Integer.parseInt(rs1.getString(pnColumnas[0])), rs1.getString(pnColumnas[1]), Integer.parseInt(rs1.getString(pnColumnas[2])));
                    gruposDatos.add(dato);
                }
            } else {
                alumnosDatos.clear();
            }
            while (rs1 != null && rs1.next()) {
                res = 1;
                dato = new Datos(Integer.parseInt(rs1.getString(pnColumnas[0])), rs1.getString(pnColumnas[1]), Integer.parseInt(rs1.getString(pnColumnas[2])));

                alumnosDatos.add(dato);
            }

        } catch (SQLException ex) {
            System.out
                    .println(ex);
        }
        return res;
    }

    /**
     * Volvemos a Menu
     *
     * @throws IOException
     */
    @FXML
    private void click_Volver() throws IOException {
        App.setRoot("Menu");
    }

    /**
     * Abrimos la escena de FormularioPartes
     *
     * @throws IOException
     */
    @FXML
    private void generarPartes() throws IOException {
        try {

            // With no group selected, getSelectedItem is null; the NullPointerException is caught
            // and both labels show "Nada seleccionado". The labels here take ID and name in the
            // opposite order to mostrarAlumnos.
            etq2.setText(String.valueOf(tblGrupo.getSelectionModel().getSelectedItem().getId()));
            etq1.setText(tblGrupo.getSelectionModel().getSelectedItem().getNombres());
        } catch (NullPointerException ex) {
            etq1.setText("Nada seleccionado");
            etq2.setText("Nada seleccionado");
        }

        // With no student chosen the form is not opened.
        if (tblAlumnos.getSelectionModel().getSelectedItem() == null) {
            return;
        }
        // The ID comes straight from the selected row, so no extra query is needed.
        PartesController.vAlumno  = tblAlumnos.getSelectionModel().getSelectedItem().getNombres();
        PartesController.vIDAlumno  = tblAlumnos.getSelectionModel().getSelectedItem().getId();
         
        App.setRoot("FormularioPartes");
    }

    /**
     * Muestra lista de alumnos
     *
     */
    @FXML
    private void mostrarAlumnos() {
        if (tblGrupo.getSelectionModel().getSelectedItem() == null) {
            return;
        }
        etq1.setText(String.valueOf(tblGrupo.getSelectionModel().getSelectedItem().getId()));
        etq2.setText(tblGrupo.getSelectionModel().getSelectedItem().getNombres());
        String nColumnas[];
        Integer vGrupo = tblGrupo.getSelectionModel().getSelectedItem().getId();
        // vGrupo is an Integer taken from the table, so the query text holds only its digits;
        // group 4 gives "... where iDgrupo=4 order by Alumno".
        String consulta = "Select ID, Alumno, IdGrupo from alumnos where iDgrupo=" + vGrupo + " order by Alumno";
        // Shows the query that was built.
        area1.setText(consulta);

        nColumnas = new String[]{"ID", "Alumno", "IdGrupo"};
        datosBD(consulta, nColumnas, 1);
        // The same list is bound each time; datosBD has already cleared it, so only this group's
        // students show.
        tblAlumnos.setItems(alumnosDatos);
        colCodigoAl.setCellValueFactory(new PropertyValueFactory<>("Id"));
        colAlumno.setCellValueFactory(new PropertyValueFactory<>("Nombres"));
    }

}
