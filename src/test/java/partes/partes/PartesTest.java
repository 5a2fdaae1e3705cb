/*
 * Runs the Partes screen end to end. Choosing a group fills the pupil list, and choosing a pupil
 * opens the incident form with today's date and its lookup lists loaded. The back buttons then
 * lead through the group table to the main menu. Rows with IDs 9101 to 9103 are written with
 * replace before the tests and deleted after them, so a rerun does not clash with rows left by an
 * earlier failed run.
 */
package partes.partes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static partes.partes.Pantalla.clic;
import static partes.partes.Pantalla.enFX;
import static partes.partes.Pantalla.menu;
import static partes.partes.Pantalla.nodo;

import Objetos.Conectar;

import java.time.LocalDate;

import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartesTest {

    @BeforeAll
    static void crearFilas() throws Exception {
        Pantalla.iniciar();
        // replace into overwrites a row with the same key, so setup does not fail if a previous
        // run never reached cleanup.
        Conectar.ejecutarSQL("replace into grupos values (9101, 'Grupo prueba partes', 1), (9102, 'Grupo prueba partes 2', 1)");
        // Ana Prueba de otro grupo tiene el mismo nombre y un ID mayor
        Conectar.ejecutarSQL("replace into alumnos values (9101, 'Ana Prueba', 9101), (9102, 'O''Neil Prueba', 9101), (9103, 'Ana Prueba', 9102)");
        Conectar.ejecutarSQL("replace into horas values (9101, 'Hora prueba')");
        Conectar.ejecutarSQL("replace into profesores values (9101, 'Profesor prueba')");
        Conectar.ejecutarSQL("replace into motivos values (9101, 'Motivo prueba')");
        Conectar.ejecutarSQL("replace into respuestas values (9101, 'Respuesta prueba')");
    }

    @AfterAll
    static void borrarFilas() {
        // Each listed table gets a delete for IDs 9101, 9102 and 9103, and IDs a table never
        // received simply match nothing.
        Pantalla.borrar("9101, 9102, 9103", "grupos", "alumnos", "horas", "profesores", "motivos", "respuestas");
    }

    @Test
    void grupoAlumnoYFormulario() throws Exception {
        enFX(() -> {
            // menu fires the item with fx:id Partes from the first menu of the Principal bar.
            menu("Partes");
            ListView<String> grupos = nodo("lGrupos");
            grupos.getSelectionModel().select("Grupo prueba partes");
            // Selecting alone does not raise an event, so a synthetic MOUSE_CLICKED is sent, and
            // the label checks below depend on it.
            clic(grupos);
            // etq1 is expected to show the group ID and etq2 the name's position in the list; for
            // example, 0 if it is the first item.
            assertEquals("9101", ((Label) nodo("etq1")).getText());
            assertEquals(String.valueOf(grupos.getItems().indexOf("Grupo prueba partes")), ((Label) nodo("etq2")).getText());

            // Sin alumno elegido Aceptar no abre el formulario
            ListView<String> alumnos = nodo("lAlumnos");
            // Only the two pupils of group 9101 are listed, so the count is 2.
            assertEquals(2, alumnos.getItems().size());
            ((Button) nodo("bAceptar")).fire();
            assertNotNull(nodo("lAlumnos"));

            alumnos.getSelectionModel().select("O'Neil Prueba");
            clic(alumnos);
            // The name with the apostrophe, doubled in the SQL literal, must come back as typed,
            // and a click on the list alone is expected to set the static vIDAlumno to 9102.
            assertEquals(9102, PartesController.vIDAlumno);

            alumnos.getSelectionModel().select("Ana Prueba");
            ((Button) nodo("bAceptar")).fire();
            // Two rows are named Ana Prueba, and 9101 proves the pupil of the chosen group is
            // taken, not the one with the higher ID.
            assertEquals(9101, PartesController.vIDAlumno);
            assertEquals("Ana Prueba", ((Label) nodo("etqAlumno")).getText());
            // The form defaults its date to today, and each combo must list the test row of its
            // own table.
            assertEquals(LocalDate.now(), ((DatePicker) nodo("Fecha")).getValue());
            assertTrue(((ComboBox<?>) nodo("Hora")).getItems().contains("Hora prueba"));
            assertTrue(((ComboBox<?>) nodo("Profesor")).getItems().contains("Profesor prueba"));
            assertTrue(((ComboBox<?>) nodo("Profesor_AC")).getItems().contains("Profesor prueba"));
            assertTrue(((ComboBox<?>) nodo("Motivo")).getItems().contains("Motivo prueba"));
            assertTrue(((ComboBox<?>) nodo("Respuesta")).getItems().contains("Respuesta prueba"));

            ((DatePicker) nodo("Fecha")).setValue(LocalDate.of(2026, 3, 9));
            // Changing the date is expected to write it in ISO form into etqAlumno, replacing the
            // pupil name.
            assertEquals("2026-03-09", ((Label) nodo("etqAlumno")).getText());
            ((Button) nodo("btVolver")).fire();
            // From the form, btVolver is expected to land on a view holding tblGrupo.
            assertNotNull(nodo("tblGrupo"));

            // Partes is loaded directly again so that its own back button bVolver can be checked
            // against the main menu.
            App.setRoot("Partes");
            ((Button) nodo("bVolver")).fire();
            assertNotNull(nodo("Principal"));
            return null;
        });
    }
}
