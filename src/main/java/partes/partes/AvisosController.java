/*
 * Controller for a view that does nothing when loaded.
 */
package partes.partes;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;

/**
 * Clase para avisos
 */
public class AvisosController implements Initializable {


    @Override
    public void initialize(URL url, ResourceBundle rb) {
    
    }    
}
