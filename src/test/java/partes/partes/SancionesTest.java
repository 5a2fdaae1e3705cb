/*
 * Checks the Sanciones table. Two incidents for one pupil are inserted with their motive and
 * teacher, and each must appear with its cells in a fixed column order. It then checks that
 * Seleccionar copies the chosen row into two labels and shows Nada seleccionado when nothing is
 * selected. IDs 9301 and 9302 are removed from the four tables afterwards.
 */
package partes.partes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static partes.partes.Pantalla.enFX;
import static partes.partes.Pantalla.menu;
import static partes.partes.Pantalla.nodo;

import Objetos.Conectar;
import Objetos.Partes;

import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SancionesTest {

    @BeforeAll
    static void crearFilas() throws Exception {
        Pantalla.iniciar();
        Conectar.ejecutarSQL("replace into alumnos values (9301, 'Carla Sanciones', 1)");
        Conectar.ejecutarSQL("replace into motivos values (9301, 'Motivo sanciones')");
        Conectar.ejecutarSQL("replace into profesores values (9301, 'Profesor sanciones')");
        // Both rows use 9301 for every reference, so each shows the same pupil, motive and teacher
        // and differs only in date and explanation.
        Conectar.ejecutarSQL("replace into partes values (9301, 9301, '2026-01-10', 9301, 9301, 'Primera'),"
                + " (9302, 9301, '2026-02-11', 9301, 9301, 'Segunda')");
    }

    @AfterAll
    static void borrarFilas() {
        // 9302 exists only in partes, so its delete in the other three tables matches no rows.
        Pantalla.borrar("9301, 9302", "alumnos", "motivos", "profesores", "partes");
    }

    @Test
    void listaLasSancionesYSeleccionaUna() throws Exception {
        enFX(() -> {
            menu("Sanciones");
            TableView<Partes> tabla = nodo("tblSanciones");
            // getId is matched against strings, and filtered keeps the table's order, so the loop
            // expects incident 9301 to be listed before 9302.
            List<Partes> prueba = tabla.getItems().filtered(p -> List.of("9301", "9302").contains(p.getId()));
            assertEquals(2, prueba.size());
            String[] fechas = {"2026-01-10", "2026-02-11"};
            String[] explicaciones = {"Primera", "Segunda"};
            for (int i = 0; i < 2; i++) {
                int fila = tabla.getItems().indexOf(prueba.get(i));
                // getCellData reads each column for that row, so the expected list fixes the
                // column order: date, motive, teacher, explanation, pupil name, then the value
                // 9301.
                List<String> celdas = tabla.getColumns().stream().map(c -> String.valueOf(c.getCellData(fila))).toList();
                assertEquals(List.of(fechas[i], "Motivo sanciones", "Profesor sanciones", explicaciones[i],
                        "Carla Sanciones", "9301"), celdas);
            }

            tabla.getSelectionModel().select(prueba.get(1));
            ((Button) nodo("btnSeleccionar")).fire();
            // After selecting the second incident, etq1 must hold 9301 and etq2 its explanation
            // Segunda.
            assertEquals("9301", ((Label) nodo("etq1")).getText());
            assertEquals("Segunda", ((Label) nodo("etq2")).getText());
            tabla.getSelectionModel().clearSelection();
            ((Button) nodo("btnSeleccionar")).fire();
            // With the selection cleared, both labels show the empty-selection text instead of the
            // earlier values.
            assertEquals("Nada seleccionado", ((Label) nodo("etq1")).getText());
            assertEquals("Nada seleccionado", ((Label) nodo("etq2")).getText());

            ((Button) nodo("btnVolver")).fire();
            assertNotNull(nodo("Principal"));
            return null;
        });
    }
}
