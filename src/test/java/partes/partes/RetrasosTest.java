/*
 * Tests the Retrasos screen. Picking group 9201 in the group table loads its single pupil, and
 * Generar opens the incident form for that pupil. One group and one pupil with ID 9201 are
 * inserted before the test and removed after it. Two back presses return through the Retrasos
 * screen to the main menu.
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
import Objetos.Datos;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RetrasosTest {

    @BeforeAll
    static void crearFilas() throws Exception {
        Pantalla.iniciar();
        Conectar.ejecutarSQL("replace into grupos values (9201, 'Grupo prueba retrasos', 1)");
        Conectar.ejecutarSQL("replace into alumnos values (9201, 'Bea Retrasos', 9201)");
    }

    @AfterAll
    static void borrarFilas() {
        Pantalla.borrar("9201", "grupos", "alumnos");
    }

    @Test
    void generarAbreElFormularioConElAlumnoElegido() throws Exception {
        enFX(() -> {
            menu("Retrasos");
            TableView<Datos> grupos = nodo("tblGrupo");
            // The row is found by ID rather than by index because the table also holds other
            // groups, and get throws if the inserted group is missing.
            grupos.getSelectionModel().select(grupos.getItems().stream().filter(d -> d.getId() == 9201).findFirst().get());
            clic(grupos);
            // area1 is expected to show the query used to load pupils, ending with this group's
            // filter and the name ordering.
            assertTrue(((TextArea) nodo("area1")).getText().endsWith("where iDgrupo=9201 order by Alumno"));
            TableView<Datos> alumnos = nodo("tblAlumnos");
            assertEquals(1, alumnos.getItems().size());
            alumnos.getSelectionModel().select(0);
            ((Button) nodo("btnGenerar")).fire();
            assertEquals("Bea Retrasos", ((Label) nodo("etqAlumno")).getText());
            // Generar fills the same static vIDAlumno that the Partes form uses, so that field is
            // checked here too.
            assertEquals(9201, PartesController.vIDAlumno);

            ((Button) nodo("btVolver")).fire();
            ((Button) nodo("btnVolver")).fire();
            // btVolver leaves the form and btnVolver leaves Retrasos, and only after both is the
            // menu bar back.
            assertNotNull(nodo("Principal"));
            return null;
        });
    }
}
