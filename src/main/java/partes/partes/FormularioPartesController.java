/*
 * Fills the report form's choice lists from four lookup tables when the view loads, and shows the
 * student name left in PartesController.vAlumno. datosBD runs one query and sends each row's
 * second column to the list chosen by tipo. Each list is then bound to its ComboBox. The view must
 * be opened only after vAlumno is set, since initialize reads it at once.
 */
package partes.partes;

import Objetos.Conectar;
import Objetos.Datos;

import java.io.IOException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextArea;
import javafx.scene.control.ToggleGroup;

/**
 * Clase para FormularioPartes
 *
 */
public class FormularioPartesController implements Initializable {

    /**
     * Backing lists; setItems binds each ComboBox to its list itself, so entries appear as they
     * are added.
     */
    private ObservableList cmbHora = FXCollections.observableArrayList();
    private ObservableList cmbProfesor = FXCollections.observableArrayList();
    private ObservableList cmbMotivo = FXCollections.observableArrayList();
    private ObservableList cmbProfesor_AC = FXCollections.observableArrayList();
    private ObservableList cmbRespuesta = FXCollections.observableArrayList();

    @FXML
    private Label etqAlumno;

    @FXML
    private Label etq1;

    @FXML
    private DatePicker Fecha;

    @FXML
    private ComboBox<?> Hora;

    @FXML
    private ComboBox<?> Profesor;

    @FXML
    private TextArea Descripcion;

    @FXML
    private ComboBox<?> Motivo;

    @FXML
    private CheckBox CheckAC;

    @FXML
    private ComboBox<?> Profesor_AC;

    @FXML
    private RadioButton Si;

    @FXML
    private ToggleGroup Trabaja;

    @FXML
    private RadioButton Malo;

    @FXML
    private ToggleGroup Comportamiento;

    @FXML
    private RadioButton Bueno;

    @FXML
    private RadioButton No;

    @FXML
    private ComboBox<?> Respuesta;

    @FXML
    private Button btEmviar;

    @FXML
    private Button btVolver;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        Fecha.setValue(LocalDate.now());
        etqAlumno.setText(PartesController.vAlumno);

        String consulta = "Select ID, Hora from horas";
        // The array is reused: index 0 stays "ID" and only index 1 changes before each query.
        String nColumnas[] = {"ID", "Hora"};
        datosBD(consulta, nColumnas, 0);
        Hora.setItems(cmbHora);

        consulta = "Select ID, Profesor from profesores";
        nColumnas[1] = "Profesor";
        datosBD(consulta, nColumnas, 1);
        Profesor.setItems(cmbProfesor);
        // Both teacher ComboBoxes get separate lists filled with the same names in the same order.
        Profesor_AC.setItems(cmbProfesor_AC);

        consulta = "Select ID, Motivo from motivos";
        nColumnas[1] = "Motivo";
        datosBD(consulta, nColumnas, 2);
        Motivo.setItems(cmbMotivo);

        consulta = "Select ID, Respuesta from respuestas";
        nColumnas[1] = "Respuesta";
        datosBD(consulta, nColumnas, 3);
        Respuesta.setItems(cmbRespuesta);

    }

    /**
     * carga datos en los Combobox
     */
    private int datosBD(String pconsulta, String[] pnColumnas, int tipo) {

        // Never changed below, so datosBD returns 0 whatever the query yields.
        int res = 0;

        ResultSet rs1 = Conectar.obtenerDatos(pconsulta);
        // A null ResultSet from a failed query is allowed here: close is skipped for null, and the
        // null check in the loop leaves the list empty.
        try (rs1) {
            while (rs1 != null && rs1.next()) {
                // Integer.parseInt throws NumberFormatException, which the catch below does not
                // handle, if an ID is null or not numeric text.
                Datos dato = new Datos(Integer.parseInt(rs1.getString(pnColumnas[0])), rs1.getString(pnColumnas[1]));

                // Example: tipo 1 adds each teacher name to both teacher lists, and any tipo above
                // 2 falls to the respuesta list.
                switch (tipo) {
                    case 0 -> {
                        //Hora
                        cmbHora.add(rs1.getString(pnColumnas[1]));
                    }
                    case 1 -> {
                        //Profesor
                        cmbProfesor.add(rs1.getString(pnColumnas[1]));
                        cmbProfesor_AC.add(rs1.getString(pnColumnas[1]));
                    }
                    case 2 -> {
                        //Motivo
                        cmbMotivo.add(rs1.getString(pnColumnas[1]));
                    }
                    default -> {
                        //Respuesta
                        cmbRespuesta.add(rs1.getString(pnColumnas[1]));
                    }
                }
                System.out.println(rs1.getString(pnColumnas[1]));
            }
        } catch (SQLException ex) {
            System.out
                    .println(ex);
        }
        return res;

    }

    @FXML
    private void bVolver_Click() throws IOException {

        // Returns to the Partes2 view.
        App.setRoot("Partes2");
    }

    @FXML
    private void controlfecha() {
        // Replaces the student name in etqAlumno with the chosen date in ISO form, year-month-day.
        etqAlumno.setText(Fecha.getValue().format(DateTimeFormatter.ISO_DATE));
    }

}
