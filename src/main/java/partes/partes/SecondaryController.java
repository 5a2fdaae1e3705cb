/*
 * Switches to the "primary" view when its FXML handler fires.
 */
package partes.partes;

import java.io.IOException;

import javafx.fxml.FXML;

public class SecondaryController {

    @FXML
    private void switchToPrimary() throws IOException {
        App.setRoot("primary");
    }
}
