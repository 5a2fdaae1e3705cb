package partes.partes;

import Objetos.Conectar;
import Objetos.Datos;

import java.io.IOException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;

/**
 * Clase para Partes
 */
public class PartesController implements Initializable {

    /**
     * These static lists outlive each controller instance and are cleared each time they are
     * refilled, so index i of listaDatosGrupo or listaDatosAlumnos is read as ListView row i.
     */
    public static ArrayList<Datos> listaDatosGrupo = new ArrayList<>();
    public static ArrayList<Datos> listaDatosAlumnos = new ArrayList<>();
    public ObservableList<String> lista = FXCollections.observableArrayList();
    public ObservableList<String> listaAlumnos = FXCollections.observableArrayList();

    public static String vAlumno;
    public static int vIDAlumno;

    @FXML
    private ListView<String> lGrupos;
    
    @FXML
    private ListView<String> lAlumnos;
    
    @FXML
    private Button bAceptar;
    
    @FXML
    private Button bVolver;

    
    @FXML
    private Label etq1;
    
    @FXML
    private Label etq2;
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {

        String consulta = "Select ID, Grupo, Tutor from grupos order by Grupo";
        String nColumnas[] = {"ID", "Grupo", "Tutor"};
        listaDatosGrupo.clear();
        datosBD(consulta, nColumnas, 0);
        lGrupos.setItems(lista);

    }

    /**
     * carga datos en el listView
     */
    private int datosBD(String pconsulta, String[] pnColumnas, int tipo) {
        // tipo 0 and 1 clear the students. tipo 2, the ID lookup, leaves them unchanged.
        if (tipo < 2) {
            listaAlumnos.clear();
            listaDatosAlumnos.clear();
        }

        int res = 0, contGrupo = 0, contAlumno = 0;
        Datos dato;
        ResultSet rs1;

        rs1 = Conectar.obtenerDatos(pconsulta);
        try (rs1) {
            while (rs1 != null && rs1.next()) {
                dato = new Datos(Integer.parseInt(rs1.getString(pnColumnas[0])), rs1.getString(pnColumnas[1]), Integer.parseInt(rs1.getString(pnColumnas[2])));

                switch (tipo) {
                    case 0 -> {
                        //Grupos
                        listaDatosGrupo.add(dato);
                        lista.add(dato.getNombres());
                        // Stores the group's zero-based row position. contGrupo starts at 0 on
                        // every call.
                        listaDatosGrupo.get(contGrupo).setIdLista(contGrupo);
                        contGrupo += 1;
                    }
                    case 1 -> {
                        //Alumnos
                        contAlumno += 1;
                        listaDatosAlumnos.add(dato);
                        listaAlumnos.add(dato.getNombres());
                    }
                    default -> {
                        // obtenemos el codigo de alumno
                        res = Integer.parseInt(rs1.getString(pnColumnas[0]));
                    }
                }
            }

        } catch (SQLException ex) {
            System.out
                    .println(ex);
        }
        return res;
    }

    /**
     * Escapa un texto para usarlo entre comillas simples en una consulta
     */
    private static String escapar(String valor) {
        // Backslashes and single quotes are doubled, so it's becomes it''s. A null input stays
        // null, and concatenation turns it into the text null.
        return valor == null ? null : valor.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Muestra lista de alumnos
     *
     */
    @FXML
    private void mostrarAlumnos() {

        String vGrupo = lGrupos.getSelectionModel().getSelectedItem();
        if (vGrupo == null) {
            return;
        }
        // The subquery turns the selected group name into its ID.
        String consulta = "Select ID, Alumno, IdGrupo from alumnos where idGrupo= (select ID from grupos where Grupo='" + escapar(vGrupo) + "') order by Alumno";

        String nColumnas[] = {"ID", "Alumno", "IdGrupo"};
        datosBD(consulta, nColumnas, 1);
     
        // etq1 shows the group ID looked up by row index, and etq2 shows that zero-based index.
        etq1.setText(String.valueOf(listaDatosGrupo.get(lGrupos.getSelectionModel().getSelectedIndex()).getId()));
        etq2.setText(String.valueOf(lGrupos.getSelectionModel().getSelectedIndex()));
        lAlumnos.setItems(listaAlumnos);
    }

    /**
     * Abrimos la escena de partes
     *
     * @throws IOException
     */
    @FXML
    private void abrirPartes() throws IOException {

        vAlumno = lAlumnos.getSelectionModel().getSelectedItem();
        // With no student chosen the form is not opened.
        if (vAlumno == null) {
            return;
        }
        String consulta2 = "Select ID, Alumno, IdGrupo from alumnos where ID="+listaDatosAlumnos.get(lAlumnos.getSelectionModel().getSelectedIndex()).getId();
        System.out.println(consulta2);
        
        String nColumnas[] = {"ID", "Alumno", "IdGrupo"};
        // vIDAlumno comes from a lookup by the chosen row's ID, so two students with the same name
        // stay apart. It is set before setRoot because the form reads these fields while it loads.
        vIDAlumno = datosBD(consulta2, nColumnas, 2);
        App.setRoot("FormularioPartes");
    }
    
    /**
     * Does the same ID lookup as abrirPartes but does not change scene.
     */
    @FXML
    private void comprobarID() throws IOException {
        vAlumno = lAlumnos.getSelectionModel().getSelectedItem();
        if (vAlumno == null) {
            return;
        }
        String consulta2 = "Select ID, Alumno, IdGrupo from alumnos where ID="+listaDatosAlumnos.get(lAlumnos.getSelectionModel().getSelectedIndex()).getId();
        
        String nColumnas[] = {"ID", "Alumno", "IdGrupo"};
        vIDAlumno = datosBD(consulta2, nColumnas, 2);
    }
    

    @FXML
    private void bVolver_Click() throws IOException {

        App.setRoot("Menu");
    }

}
