/*
 * Covers the remaining views: Baha with its embedded menu, the secondary to primary to login
 * chain, and Avisos and Avisos1 loading as plain Pane roots. Pantalla.iniciar runs before each
 * test, so every test starts from a new App.start on the same window.
 */
package partes.partes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static partes.partes.Pantalla.enFX;
import static partes.partes.Pantalla.menu;
import static partes.partes.Pantalla.nodo;
import static partes.partes.Pantalla.raiz;

import javafx.scene.control.Button;
import javafx.scene.layout.Pane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VistasTest {

    @BeforeEach
    void iniciar() throws Exception {
        Pantalla.iniciar();
    }

    @Test
    void bahaIncluyeElMenuQueSigueAbriendoVistas() throws Exception {
        enFX(() -> {
            menu("Baha");
            assertNotNull(nodo("PartesBaha"));
            // Opening Sanciones from inside Baha proves the Principal menu bar is still found in
            // that view.
            menu("Sanciones");
            assertNotNull(nodo("tblSanciones"));
            return null;
        });
    }

    @Test
    void secondaryAbrePrimaryQueAbreLoginYAvisosCargan() throws Exception {
        enFX(() -> {
            // The first node with the button style class is fired in each view, and two presses
            // are expected to go from secondary through primary to the login view.
            App.setRoot("secondary");
            ((Button) raiz().lookup(".button")).fire();
            ((Button) raiz().lookup(".button")).fire();
            assertNotNull(nodo("TFUsuario"));
            App.setRoot("Avisos");
            // Comparing classes, not instanceof, requires the root to be exactly Pane and not a
            // subclass.
            assertEquals(Pane.class, raiz().getClass());
            App.setRoot("Avisos1");
            assertEquals(Pane.class, raiz().getClass());
            return null;
        });
    }
}
