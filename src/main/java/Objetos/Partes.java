/*
 * Holds one record of thirteen text values, set once in the constructor and fixed afterwards
 * because every field is final. Identifiers such as Id and IdAlumno are kept as strings, not
 * numbers, so callers must convert them if they need arithmetic or numeric comparison.
 */
package Objetos;

/**
 * Clase para almacenar los datos utilizados
 *
 */
public class Partes {
    
    private final String Id;
    private final String IdAlumno;
    private final String hora;
    private final String fecha;
    private final String respuesta;
    private final String alumno;
    private final String profesor;
    private final String motivo;
    private final String explicacion;
    private final String tareas;
    private final String profesor_ac;
    private final String trabaja;
    private final String comportamiento;
    
    /**
     * The parameter order differs from the assignment order in the body: ID and ID_Alumno come
     * first, then Hora, Fecha and Respuesta, then Alumno and Profesor. Callers must pass values in
     * this signature's order, since every argument is a String and a wrong order still compiles.
     */
    public Partes (String ID,String ID_Alumno, String Hora,String Fecha,String Respuesta,
            String Alumno, String Profesor, String Motivo,String Explicacion,
            String Tareas,String Profesor_AC,String Trabaja,String Comportamiento){

         this.Id=ID;
         this.IdAlumno=ID_Alumno;
         this.alumno=Alumno;
         this.profesor=Profesor;
         this.hora=Hora;
         this.fecha=Fecha;
         this.respuesta=Respuesta;
         this.motivo=Motivo;
         this.explicacion=Explicacion;
         this.tareas=Tareas;
         this.profesor_ac=Profesor_AC;
         this.trabaja=Trabaja;
         this.comportamiento=Comportamiento;         
    }
    
    public String getId() {
        return this.Id;
    }
    public String getAlumno() {
        return this.alumno;
    }
    public String getProfesor() {
        return this.profesor;
    }
    public String getFecha() {
        return this.fecha;
    }
    public String getMotivo() {
        return this.motivo;
    }
    /**
     * Returns the student ID as text.
     */
    public String getIDAlumno() {
        return this.IdAlumno;
    }
    public String getExplicacion() {
        return this.explicacion;
    }
}
