package pelu.tfc.bean;

import java.util.Date;
import java.util.List;

import pelu.tfc.model.Cita;

/**
 * Una franja del calendari: l'hora, el dia amb aquesta hora i les cites que hi cauen.
 */
public class HorariBean {

    private String hora;
    private Date data;
    private List<Cita> cites;

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public List<Cita> getCites() {
        return cites;
    }

    public void setCites(List<Cita> cites) {
        this.cites = cites;
    }
}
