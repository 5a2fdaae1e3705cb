/*
 * Starts the JavaFX window. It reads credentials from conexion.properties in the working folder,
 * connects to the partes database and puts either the Menu or the Login view into one static
 * Scene. Other controllers change views through setRoot, which swaps that Scene's root, so start
 * must have run first. Views are loaded by name plus ".fxml" from resources next to this class.
 */
package partes.partes;

import Objetos.Conectar;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * JavaFX App
 */
public class App extends Application {

    /**
     * The single scene shared by all views; it stays null until start builds it.
     */
    private static Scene scene;
    private static String vTitulo;
    

    @Override
    public void start(Stage stage) throws IOException {
        // Tries first the default account in conexion.properties, in the working folder. On failure
        // the Login view lets the user enter credentials; on success the app goes straight to Menu.
        Properties ajustes = new Properties();
        try (FileReader fichero = new FileReader("conexion.properties")) {
            ajustes.load(fichero);
        } catch (IOException ex) {
            // A missing or unreadable file is only printed. The properties stay empty, so both
            // credentials passed below are null, and the connection attempt still runs.
            System.out.println(ex);
        }
        Conectar cx = new Conectar(ajustes.getProperty("usuario"), ajustes.getProperty("clave"), "partes");
        if (cx.conectado() == false) {
            scene = new Scene(loadFXML("Login"), 640, 640);
            stage.setScene(scene);
            stage.show();
        }
        if (cx.conectado() == true) {
            scene = new Scene(loadFXML("Menu"), 640, 640);
            stage.setScene(scene);
            stage.show();
        }else{
            System.out.println("Sin conexion");
        }
        // vTitulo is set only through confTitulo, so the title is null unless that was called
        // before start.
        stage.setTitle(vTitulo);
    }

    static void setRoot(String fxml) throws IOException {
        scene.setRoot(loadFXML(fxml));
    }

    private static Parent loadFXML(String fxml) throws IOException {
        FXMLLoader fxmlLoader = new FXMLLoader(App.class.getResource(fxml + ".fxml"));
        return fxmlLoader.load();
    }


    public static void confTitulo(String pTitulo) {
        vTitulo=pTitulo;
    }

    public static void main (String[] args) {
        launch();
    }

}
