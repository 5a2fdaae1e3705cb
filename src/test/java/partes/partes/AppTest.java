/*
 * Checks that the app starts on the main menu and that the login view rejects a wrong password
 * but, after a correct one, lets Volver lead back to the menu. Each test first calls
 * Pantalla.iniciar, which reruns App.start on the one shared window. Node lookups and button
 * presses run on the JavaFX thread through enFX.
 */
package partes.partes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static partes.partes.Pantalla.enFX;
import static partes.partes.Pantalla.nodo;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;

class AppTest {

    @Test
    void arrancaEnMenuConLasCredencialesPorDefecto() throws Exception {
        Pantalla.iniciar();
        // A non-null menu bar with fx:id Principal means the app opened straight on the main menu.
        assertNotNull(enFX(() -> nodo("Principal")));
    }

    @Test
    void loginConClaveErroneaYLuegoCorrecta() throws Exception {
        Pantalla.iniciar();
        enFX(() -> {
            App.setRoot("Login");
            ((TextField) nodo("TFUsuario")).setText("root");
            ((TextField) nodo("TFClave")).setText("mala");
            ((TextField) nodo("TFBD")).setText("partes");
            ((Button) nodo("BtnConectar")).fire();
            // With the wrong password the status label must report the failure.
            assertEquals("Error al conectar", ((Label) nodo("etqConectar")).getText());
            ((Button) nodo("BtnVolver")).fire();
            assertEquals("Conexion no establecida", ((Label) nodo("etqConectar")).getText());
            // Volver after a failed connection keeps the login view, so the menu bar is not found.
            assertNull(nodo("Principal"));

            ((TextField) nodo("TFClave")).setText("CLAVE_BD");
            ((Button) nodo("BtnConectar")).fire();
            assertEquals("Conexión establecida", ((Label) nodo("etqConectar")).getText());
            // A successful connection hides the connect button, and only then does Volver reach
            // the main menu.
            assertFalse(nodo("BtnConectar").isVisible());
            ((Button) nodo("BtnVolver")).fire();
            assertNotNull(nodo("Principal"));
            return null;
        });
    }
}
