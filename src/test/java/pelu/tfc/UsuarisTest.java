/*
 * Exercises the user actions for clients and hairdressers: listing with one free-text search,
 * saving a client with a generated login and password, deleting or deactivating, and changing
 * passwords under each role. Users are created through the base class with the password equal to
 * the login. Each check runs as whoever logged in last, so that login decides what every following
 * action allows.
 */
package pelu.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Usuari;

public class UsuarisTest extends ProvaAccions {

	/**
	 * Reads the list the last executed action left under "usuaris". Each call reads it afresh, so
	 * it reflects the most recent request.
	 */
	@SuppressWarnings("unchecked")
	private List<Usuari> usuaris() {
		return (List<Usuari>) findValueAfterExecute("usuaris");
	}

	@Test
	public void llistaDeClientsAmbUnaSolaCerca() throws Exception {
		Usuari anna = usuari("apuig", "CLIENT");
		anna.setNom("Anna");
		anna.setCognom1("Puig");
		anna.setCognom2("Serra");
		UsuariHelper.guardar(anna);
		// zeta is deactivated but is still counted below among the three clients; p1 and the
		// encarregat are not listed.
		Usuari inactiu = usuari("zeta", "CLIENT");
		inactiu.setActiu(false);
		UsuariHelper.guardar(inactiu);
		usuari("p1", "PERRUQUER");
		usuari("bvila", "CLIENT");
		entra("p1");

		executa("/llistarClients.action");
		assertEquals("/WEB-INF/jsp/usuaris/llista.jsp", pagina());
		List<Usuari> usuaris = usuaris();
		assertEquals(3, usuaris.size());
		// bvila comes first and apuig last, so the order is not by login. This fits ordering by
		// first surname, where apuig's Puig follows the Cognom the others keep.
		assertEquals("bvila", usuaris.get(0).getLogin());
		assertEquals("apuig", usuaris.get(2).getLogin());

		// Each fragment hits a different field. "pui" hits the first surname, "ann" the name Anna
		// (so case is ignored), "serr" the second surname and "apu" the login. Each must return
		// only apuig.
		for (String cerca : new String[] { "pui", "ann", "serr", "apu" }) {
			executa("/llistarClients.action", "cerca", cerca);
			assertEquals(1, usuaris().size());
			assertEquals("apuig", usuaris().get(0).getLogin());
		}
		// El rol de la llista no el tria la petició
		executa("/llistarClients.action", "rol", "PERRUQUER");
		assertEquals(3, usuaris().size());
		assertEquals("CLIENT", usuaris().get(0).getRol());
	}

	@Test
	public void unClientNouRepUnLoginIUnaContrasenya() throws Exception {
		usuari("jgarcia", "CLIENT");
		entra(ENCARREGAT);
		// An empty login asks for one to be generated. jgarcia is already taken, and the result
		// expected is jogarcia.
		executa("/guardarClient.action", "usuari.login", "", "usuari.actiu", "true", "usuari.data", "17/12/2026 10:00", "usuari.nom", "Joan", "usuari.cognom1", "Garcia", "usuari.cognom2", "Pujol");
		assertEquals("mostrarClient.action?loginUsuari=jogarcia", redireccio());
		executa("/mostrarClient.action", "loginUsuari", "jogarcia");
		// The message carries the new credentials. The password is taken as its last word, and the
		// message is rebuilt from the label with both values to confirm its format.
		String credencials = missatges().iterator().next();
		String contrasenya = credencials.substring(credencials.lastIndexOf(' ') + 1);
		assertEquals(findValueAfterExecute("getText('label.usuari.credencials', {'jogarcia', '" + contrasenya + "'})"), credencials);

		// Saving again with the login filled in updates the same client: the second surname
		// changes while the role and date stay.
		executa("/guardarClient.action", "usuari.login", "jogarcia", "usuari.actiu", "true", "usuari.data", "17/12/2026 10:00", "usuari.nom", "Joan", "usuari.cognom1", "Garcia", "usuari.cognom2", "Vila");
		Usuari client = UsuariHelper.get("jogarcia");
		assertEquals("Vila", client.getCognom2());
		assertEquals("CLIENT", client.getRol());
		assertEquals(data("17/12/2026 10:00"), client.getData());

		// The generated password works: a client lands on the calendar and gets restricted.action
		// when asking for the client list.
		executa("/login.action", "login", "jogarcia", "contrasenya", contrasenya);
		assertEquals("calendariCites.action", redireccio());
		executa("/llistarClients.action");
		assertEquals("restricted.action", redireccio());
	}

	@Test
	public void eliminarOActivarUnClient() throws Exception {
		usuari("c1", "CLIENT");
		usuari("c2", "CLIENT");
		// c1 has an appointment and c2 has none, which decides below whether each client is
		// deactivated or removed.
		cita("c1", ENCARREGAT, "16/12/2026 10:00");
		entra(ENCARREGAT);

		executa("/eliminarClient.action", "loginUsuari", "c2");
		assertEquals("llistarClients.action", redireccio());
		assertNull(UsuariHelper.get("c2"));

		executa("/eliminarClient.action", "loginUsuari", "c1");
		executa("/llistarClients.action");
		assertTrue(missatges().contains(text("label.usuari.deleted")));
		assertFalse(UsuariHelper.get("c1").getActiu());
		// A deactivated client cannot log in, so the login page is forwarded again.
		entra("c1");
		assertEquals("/WEB-INF/jsp/login.jsp", pagina());

		entra(ENCARREGAT);
		executa("/activarClient.action", "loginUsuari", "c1");
		executa("/llistarClients.action");
		assertTrue(missatges().contains(text("label.usuari.actived")));
		entra("c1");
		assertEquals("calendariCites.action", redireccio());
	}

	@Test
	public void perruquers() throws Exception {
		usuari("c1", "CLIENT");
		usuari("p1", "PERRUQUER");
		usuari("p2", "PERRUQUER");
		// p1 gets an appointment, so deleting p1 only deactivates it, while p2 is removed.
		cita("c1", "p1", "16/12/2026 10:00");
		entra(ENCARREGAT);
		executa("/llistarPerruquers.action");
		// Only the two hairdressers are listed; the encarregat is not among them.
		assertEquals(2, usuaris().size());
		assertEquals("PERRUQUER", usuaris().get(0).getRol());

		executa("/mostrarPerruquer.action", "loginUsuari", "p1");
		assertEquals("/WEB-INF/jsp/usuaris/perruquer.jsp", pagina());
		assertEquals("p1", findValueAfterExecute("usuari.login"));

		executa("/eliminarPerruquer.action", "loginUsuari", "p1");
		assertEquals("llistarPerruquers.action", redireccio());
		assertFalse(UsuariHelper.get("p1").getActiu());
		executa("/activarPerruquer.action", "loginUsuari", "p1");
		assertTrue(UsuariHelper.get("p1").getActiu());
		executa("/eliminarPerruquer.action", "loginUsuari", "p2");
		assertNull(UsuariHelper.get("p2"));

		// A hairdresser is refused even their own hairdresser page.
		entra("p1");
		executa("/mostrarPerruquer.action", "loginUsuari", "p1");
		assertEquals("restricted.action", redireccio());
	}

	@Test
	public void canviarLaContrasenya() throws Exception {
		usuari("c1", "CLIENT");
		usuari("c2", "CLIENT");
		usuari("p1", "PERRUQUER");
		usuari("p2", "PERRUQUER");

		entra("c1");
		executa("/mostrarCanviContrasenya.action", "backaction", "calendariCites");
		assertEquals("/WEB-INF/jsp/usuaris/contrasenya.jsp", pagina());
		// The current password is checked first, then the two new ones must match. After both
		// failures c1 still validates with the old password.
		executa("/canviarContrasenya.action", "contrasenya", "dolenta", "novacontrasenya", "nova", "novacontrasenya2", "nova");
		assertTrue(errors().contains(text("error.contrasenya.novalida")));
		executa("/canviarContrasenya.action", "contrasenya", "c1", "novacontrasenya", "nova", "novacontrasenya2", "noba");
		assertTrue(errors().contains(text("error.contrasenya.diferents")));
		assertNotNull(UsuariHelper.validarUsuari("c1", "c1"));
		// For a client, loginUsuari c2 is ignored: the change applies to c1, c2 keeps its
		// password, and backaction comes back unchanged.
		executa("/canviarContrasenya.action", "contrasenya", "c1", "novacontrasenya", "nova", "novacontrasenya2", "nova", "loginUsuari", "c2", "backaction", "calendariCites");
		assertTrue(missatges().contains(text("label.contrasenya.changed")));
		assertEquals("calendariCites", findValueAfterExecute("backaction"));
		assertNull(UsuariHelper.validarUsuari("c2", "nova"));
		executa("/login.action", "login", "c1", "contrasenya", "nova");
		assertEquals("calendariCites.action", redireccio());

		entra("p1");
		// A hairdresser proves its own current password and may then change a client's password,
		// but gets restricted.action for another hairdresser.
		executa("/canviarContrasenya.action", "contrasenya", "p1", "novacontrasenya", "nova", "novacontrasenya2", "nova", "loginUsuari", "c2");
		assertNotNull(UsuariHelper.validarUsuari("c2", "nova"));
		executa("/canviarContrasenya.action", "contrasenya", "p1", "novacontrasenya", "nova", "novacontrasenya2", "nova", "loginUsuari", "p2");
		assertEquals("restricted.action", redireccio());
		assertNull(UsuariHelper.validarUsuari("p2", "nova"));
		entra("p1");
		// A login that does not exist yields the not-changed error.
		executa("/canviarContrasenya.action", "contrasenya", "p1", "novacontrasenya", "nova", "novacontrasenya2", "nova", "loginUsuari", "ningu");
		assertTrue(errors().contains(text("error.contrasenya.notchanged")));

		entra(ENCARREGAT);
		// The encarregat, giving its own password, can change a hairdresser's.
		executa("/canviarContrasenya.action", "contrasenya", "perruqueria", "novacontrasenya", "nova", "novacontrasenya2", "nova", "loginUsuari", "p2");
		assertNotNull(UsuariHelper.validarUsuari("p2", "nova"));
	}
}
