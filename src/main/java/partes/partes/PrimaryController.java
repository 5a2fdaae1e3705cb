/*
 * Button handler that replaces the shared scene's root with the Login view.
 */
package partes.partes;

import java.io.IOException;

import javafx.fxml.FXML;

/**
 * Clase Primary
 */
public class PrimaryController {

    @FXML
    private void switchToSecondary() throws IOException {
        App.setRoot("Login");
    }
}
