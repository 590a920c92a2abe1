package pelu.tfc.bean;

import java.io.Serializable;

/**
 * Usuari que ha fet el login, tal com es guarda a la sessió.
 */
public class UsuariAutenticat implements Serializable {

    private String login;
    private String rol;
    private String name;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getRol() {
        return rol;
    }

    public void setRol(String rol) {
        this.rol = rol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
