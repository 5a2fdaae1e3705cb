/*
 * Entry point that hands its arguments to App.main to start JavaFX.
 */
package partes.partes;

/**
 * JavaFX Main
 */
public class Principal {

    public static void main(String[] args) {
        App.main(args);
    }

}
