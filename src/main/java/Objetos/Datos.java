/*
 * Holds one database row as a numeric ID, a name and, with the three-argument constructor, a
 * second number in IdGrupo. Controllers show these rows in tables and lists.
 */
package Objetos;

/**
 * Clase para almacenar los datos utilizados
 */
public class Datos {
    
    int   Id;
    String Nombres;
    int  IdGrupo;
    /**
     * Neither constructor sets IdLista; PartesController stores a row's list position here.
     */
    int  IdLista;

    public Datos(int Id, String Nombre, int Grupo) {
        this.Id=Id;
        this.Nombres=Nombre;
        this.IdGrupo=Grupo;
    }

    /**
     * Leaves IdGrupo and IdLista at 0.
     */
    public Datos(int Id, String Nombre) {
        this.Id=Id;
        this.Nombres=Nombre;
    }
    
    public int getId() {
        return Id;
    }
 
    public String getNombres() {
        return Nombres;
    }
 
    public int getGrupo() {
        return IdGrupo;
    }

    public int getIdLista() {
        return IdLista;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setNombres(String nombre) {
        this.Nombres = nombre;
    }

    public void setGrupos(int grupo) {
        this.IdGrupo = grupo;
    }

    public void setIdLista(int id) {
        this.IdLista = id;
    }
    
    /**
     * An overload, not Object.toString(), so it returns its argument unchanged.
     */
    public String toString(String object) {
        return object;
    }
    
}
