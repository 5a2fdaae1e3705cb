package partes.partes;

import Objetos.Conectar;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

/**
 * Arranca la aplicacion en una ventana real y maneja sus vistas como lo haria un usuario
 */
class Pantalla {

    private static Stage escenario;

    /**
     * Arranca JavaFX una sola vez y App.start con las credenciales por defecto
     */
    static void iniciar() throws Exception {
        if (escenario == null) {
            Platform.setImplicitExit(false);
            Platform.startup(() -> { });
            escenario = enFX(Stage::new);
        }
        enFX(() -> {
            new App().start(escenario);
            return null;
        });
    }

    /**
     * Ejecuta la accion en el hilo de JavaFX y espera su resultado
     */
    static <T> T enFX(Callable<T> accion) throws Exception {
        FutureTask<T> tarea = new FutureTask<>(accion);
        Platform.runLater(tarea);
        return tarea.get();
    }

    /**
     * La vista que se muestra, con sus skins creados como en pantalla
     */
    static Parent raiz() {
        escenario.getScene().getRoot().applyCss();
        return escenario.getScene().getRoot();
    }

    /**
     * Busca un nodo por su fx:id en la vista que se muestra
     */
    @SuppressWarnings("unchecked")
    static <T extends Node> T nodo(String id) {
        return (T) raiz().lookup("#" + id);
    }

    /**
     * Pulsa la opcion del menu Principal con ese fx:id
     */
    static void menu(String id) {
        MenuBar barra = nodo("Principal");
        barra.getMenus().get(0).getItems().stream()
                .filter(m -> id.equals(m.getId())).findFirst().ifPresent(MenuItem::fire);
    }

    /**
     * Borra de cada tabla las filas que hizo una prueba
     */
    static void borrar(String ids, String... tablas) {
        for (String tabla : tablas) {
            Conectar.ejecutarSQL("delete from " + tabla + " where ID in (" + ids + ")");
        }
    }

    /**
     * Hace clic sobre el nodo
     */
    static void clic(Node nodo) {
        Event.fireEvent(nodo, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, true, false, false, null));
    }
}
