/*
 * Lets the user type a user name, password and database name, connect, and then go on to Menu.
 * conectar_Click creates a Conectar, which replaces the shared static connection when it succeeds.
 * bVolver_Click changes view only after a connection made in this view has succeeded.
 */
package partes.partes;

import Objetos.Conectar;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * Clase para Login
 */
public class LoginController implements Initializable {

    /**
     * Set only by a successful conectar_Click in this instance; a connection made earlier
     * elsewhere does not count.
     */
    private boolean conectado = false;

    @FXML
    private TextField TFUsuario;
    
    @FXML
    private TextField TFClave;
    
    @FXML
    private TextField TFBD;
    
    @FXML
    private Label etqConectar;
    
    @FXML
    private Button BtnConectar;
    
    @FXML
    private Button BtnVolver;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
    }
    
    @FXML
    private void conectar_Click() {
        
        Conectar cx = new Conectar(TFUsuario.getText(), TFClave.getText(),TFBD.getText());
        if (cx.conectado() == true) {
            etqConectar.setText("Conexión establecida");
            // Hiding the button stops a second connection attempt from this view.
            BtnConectar.setVisible(false);
            conectado = true;
        } else {
            etqConectar.setText("Error al conectar");
        }
    }
    
    @FXML
    private void bVolver_Click() throws IOException {
        
        if (conectado == true) {
            App.setRoot("Menu");
        } else {
            etqConectar.setText("Conexion no establecida");
        }
    }
}
