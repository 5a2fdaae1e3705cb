/*
 * Main menu: each handler swaps the shared App scene's root to another view by its FXML name, and
 * salir ends the process.
 */
package partes.partes;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;

/**
 * Clase para Principal
 */
public class MenuController implements Initializable {

    
    private static Scene scene;
    
    @FXML
    private MenuBar Principal;
    
    @FXML
    private MenuItem Partes;
    
    @FXML
    private MenuItem Sanciones;
    
    @FXML
    private MenuItem Retrasos;
    
    @FXML
    private MenuItem Salir;
    
    @FXML
    private MenuItem Baha;
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }
    
    
    /**
     * Opens Partes2, the same view the report form returns to.
     */
    @FXML
    private void Retrasos() throws IOException {
        
        App.setRoot("Partes2");
    }
    
    @FXML
    private void abrirBaha() throws IOException {
        
        App.setRoot("PartesBaha");
    }
    
    @FXML
    private void abrirPartes() throws IOException {
        
        App.setRoot("Partes");
    }
    
    @FXML
    private void abrirSanciones() throws IOException {
    
        App.setRoot("Sanciones");
    }
    
    /**
     * System.exit stops the JVM and does not return, but the compiler still requires the int
     * return that follows.
     */
    @FXML
    private int salir() {
        // Salimos cerrando JavaFX
        System.exit(0);
        return 0;
    }
    
}
