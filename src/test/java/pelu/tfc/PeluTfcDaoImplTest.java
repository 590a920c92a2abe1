/*
 * Tests the behaviour of PeluTfcDaoImpl through the helpers: equality filters on an associated
 * user's login, IN and OR-ed LIKE filters, pagination including the no-rows case, and a delete
 * that the database refuses.
 */
package pelu.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import pelu.tfc.bean.Paginacio;
import pelu.tfc.dao.PeluTfcDaoImpl;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Servei;
import pelu.tfc.model.Usuari;
import pelu.tfc.model.Venda;

/**
 * Les regles de PeluTfcDaoImpl en què es basen els helpers.
 */
public class PeluTfcDaoImplTest extends ProvaAccions {

	@Test
	public void igualtatTambePelLoginDeLUsuariAssociat() {
		usuari("c1", "CLIENT");
		usuari("c2", "CLIENT");
		usuari("p1", "PERRUQUER");
		Cita cita = cita("c1", "p1", "16/12/2026 10:00");
		cita("c2", "p1", "16/12/2026 11:00");

		// Filtering by client and hairdresser login matches the associated users, so only c1's
		// appointment with p1 is returned.
		List<Cita> cites = CitaHelper.buscar(null, null, "c1", "p1");
		assertEquals(1, cites.size());
		assertEquals(cita.getId(), cites.get(0).getId());
		assertEquals("c1", cites.get(0).getClient().getLogin());

		Venda venda = venda(cita, "c1", "p1", "16/12/2026 10:00", servei("Tall", 10), 1, null, 0);
		// A sale tied to an appointment leads back to that same appointment.
		assertEquals(cita.getId(), CitaHelper.getByVenda(venda.getId()).getId());
	}

	@Test
	public void enIQualsevolDelsSemblants() {
		usuari("c1", "CLIENT");
		usuari("p1", "PERRUQUER");
		Usuari client = usuari("c2", "CLIENT");
		client.setCognom2("Vilaró");
		// saveOrUpdate on the already-saved user updates it, so the cognom2 search below can find
		// it.
		new PeluTfcDaoImpl().persist(client);

		// The role array becomes an IN condition, which matches p1 and the ENCARREGAT user, and
		// the count agrees with the list.
		List<Usuari> usuaris = UsuariHelper.buscar(new String[] { "PERRUQUER", "ENCARREGAT" }, null, false, null);
		assertEquals(2, usuaris.size());
		assertEquals(2, UsuariHelper.contar(new String[] { "PERRUQUER", "ENCARREGAT" }, null, false));

		// Cada cerca troba el client per un camp diferent: cognom2, login i nom
		assertEquals("c2", UsuariHelper.buscar("CLIENT", "vilar", false, null).get(0).getLogin());
		assertEquals(1, UsuariHelper.contar("CLIENT", "c2", false));
		// "c" matches both clients' logins, so the count is 2.
		assertEquals(2, UsuariHelper.contar("CLIENT", "c", false));
	}

	@Test
	public void paginacioIElCasSenseFiles() {
		for (int i = 10; i < 22; i++) {
			servei("Servei " + i, i);
		}
		// 12 services named "Servei 10"–"Servei 21" at 10 per page leave 2 rows on page 2,
		// starting with "Servei 20".
		Paginacio paginacio = new Paginacio(10, 2);
		paginacio.setProperties(ServeiHelper.contar("Servei", false));
		List<Servei> serveis = ServeiHelper.buscar("Servei", false, paginacio);
		assertEquals(2, serveis.size());
		assertEquals("Servei 20", serveis.get(0).getNom());

		// With no rows matching, the search must return an empty list, not null.
		Paginacio buida = new Paginacio(10, 1);
		buida.setProperties(ServeiHelper.contar("cap", false));
		assertTrue(ServeiHelper.buscar("cap", false, buida).isEmpty());
	}

	@Test
	public void unEsborratQueLaBaseDeDadesRefusaTornaFals() {
		usuari("c1", "CLIENT");
		Servei servei = servei("Tall", 10);
		venda(null, "c1", ENCARREGAT, "16/12/2026 10:00", servei, 1, null, 0);

		// The sale still refers to this service, so the delete rolls back and returns false; a
		// service nobody uses is deleted.
		assertFalse(new PeluTfcDaoImpl().delete(servei));
		assertTrue(new PeluTfcDaoImpl().delete(servei("Tint", 20)));
	}
}
