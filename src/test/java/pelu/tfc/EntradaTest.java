/*
 * Tests login, logout and role-based access: where each action redirects, the error shown, and
 * whether the authenticated user is stored in the session under "usuari".
 */
package pelu.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pelu.tfc.bean.UsuariAutenticat;
import pelu.tfc.helper.UsuariHelper;

public class EntradaTest extends ProvaAccions {

	@Test
	public void lEncarregatEntraIVaAlCalendari() throws Exception {
		// A valid login redirects to the calendar and stores the user, with its role, in the
		// session.
		executa("/login.action", "login", ENCARREGAT, "contrasenya", "perruqueria");
		assertTrue(redireccio().startsWith("calendariCites.action"));
		UsuariAutenticat usuari = (UsuariAutenticat) request.getSession().getAttribute("usuari");
		assertEquals("ENCARREGAT", usuari.getRol());

		executa("/calendariCites.action");
		assertEquals("/WEB-INF/jsp/cites/calendari.jsp", pagina());
	}

	@Test
	public void unaContrasenyaErradaOBuidaTornaAlFormulari() throws Exception {
		// A wrong password and an empty one both fail the same way, with no user in the session.
		for (String contrasenya : new String[] { "dolenta", "" }) {
			executa("/login.action", "login", ENCARREGAT, "contrasenya", contrasenya);
			assertEquals("/WEB-INF/jsp/login.jsp", pagina());
			assertTrue(errors().contains(text("error.login")));
			assertNull(request.getSession().getAttribute("usuari"));
		}
	}

	@Test
	public void unUsuariInactiuNoEntra() throws Exception {
		usuari("client1", "CLIENT");
		UsuariHelper.esborrar("client1");
		// Once the user has been removed with UsuariHelper.esborrar, logging in is refused with
		// the same generic error as a bad password.
		executa("/login.action", "login", "client1", "contrasenya", "client1");
		assertEquals("/WEB-INF/jsp/login.jsp", pagina());
		assertTrue(errors().contains(text("error.login")));
	}

	@Test
	public void sortirBuidaLaSessio() throws Exception {
		entra(ENCARREGAT);
		executa("/logout.action");
		assertEquals("/WEB-INF/jsp/login.jsp", pagina());
		assertNull(request.getSession().getAttribute("usuari"));

		// With the session emptied, protected actions redirect to restricted.action.
		executa("/calendariCites.action");
		assertTrue(redireccio().startsWith("restricted.action"));
	}

	@Test
	public void unClientNoPotVeureElsProductes() throws Exception {
		usuari("client1", "CLIENT");
		entra("client1");
		executa("/llistarProductes.action");
		assertTrue(redireccio().startsWith("restricted.action"));

		// restricted.action shows the login page with a message and also removes the user from the
		// session.
		executa("/restricted.action");
		assertEquals("/WEB-INF/jsp/login.jsp", pagina());
		assertTrue(errors().contains(text("label.restricted.text")));
		assertNull(request.getSession().getAttribute("usuari"));
	}
}
