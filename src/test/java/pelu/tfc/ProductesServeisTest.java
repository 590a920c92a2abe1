/*
 * Drives the product, service and price-list actions end to end through the inherited executa
 * helper. Rows are seeded with the base class builders, and each test then checks the stored
 * entities, the forwarded page or redirect, and the values left on the value stack. Each test logs
 * in first, since every action runs inside one mock session. Messages set before a redirect are
 * read back from the request that follows it.
 */
package pelu.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import pelu.tfc.bean.TipusBean;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.model.Preu;
import pelu.tfc.model.Producte;
import pelu.tfc.model.Servei;

public class ProductesServeisTest extends ProvaAccions {

	@Test
	@SuppressWarnings("unchecked")
	public void llistaDeProductesAmbCerca() throws Exception {
		// Twelve products plus the inactive Cera make thirteen. Sorted by name, Cera and Producte
		// 10 to 18 fill page one, so page two holds only Producte 19, 20 and 21. This also shows
		// that inactive products stay in the list and that a page holds ten.
		for (int i = 10; i < 22; i++) {
			producte("Producte " + i, i, 3);
		}
		Producte inactiu = producte("Cera", 5, 1);
		inactiu.setActiu(false);
		ProducteHelper.guardar(inactiu);
		entra(ENCARREGAT);
		executa("/llistarProductes.action", "paginacio.numPagina", "2");
		List<Producte> productes = (List<Producte>) findValueAfterExecute("productes");
		assertEquals(3, productes.size());
		assertEquals("Producte 19", productes.get(0).getNom());

		// "cer" finds Cera although the name starts with a capital, so the match ignores case, and
		// the one hit is the inactive product.
		executa("/llistarProductes.action", "cerca", "cer");
		productes = (List<Producte>) findValueAfterExecute("productes");
		assertEquals(1, productes.size());
		assertFalse(productes.get(0).getActiu());

		// A run of 129 NUL characters is turned into 129 x's. Instead of searching, the action
		// goes back to the list page with a field error on cerca.
		executa("/llistarProductes.action", "cerca", new String(new char[129]).replace('\0', 'x'));
		assertEquals("/WEB-INF/jsp/productes/llista.jsp", pagina());
		assertTrue(((Map<String, List<String>>) findValueAfterExecute("fieldErrors")).get("cerca").contains(text("error.size.cerca")));
	}

	@Test
	public void desarUnProducte() throws Exception {
		entra(ENCARREGAT);
		// The price is sent as "8,25" and is read back below as 8.25, so a comma decimal is
		// accepted.
		executa("/guardarProducte.action", "producte.nom", "Xampú", "producte.pvp", "8,25", "producte.preucompra", "4", "producte.unitats", "10",
				"producte.actiu", "true", "producte.ppublic", "true");
		Producte producte = ProducteHelper.buscar("Xampú", false, false, null).get(0);
		assertEquals("mostrarProducte.action?idProducte=" + producte.getId(), redireccio());
		assertEquals(Float.valueOf(8.25F), producte.getPvp());
		executa("/mostrarProducte.action", "idProducte", producte.getId().toString());
		// The created message is checked on the request after the redirect, so it has to outlive
		// the redirect.
		assertTrue(missatges().contains(text("label.producte.created")));
		assertEquals(Integer.valueOf(10), findValueAfterExecute("producte.unitats"));
	}

	@Test
	public void elPreuDeVendaSegonsSiEsPublic() throws Exception {
		entra(ENCARREGAT);
		// A public product is rejected with an empty price and again with zero, each time
		// forwarding back to the form with the same action error. The count afterwards proves that
		// neither attempt was stored.
		for (String pvp : new String[] { "", "0" }) {
			executa("/guardarProducte.action", "producte.nom", "Xampú", "producte.pvp", pvp, "producte.unitats", "1", "producte.actiu", "true", "producte.ppublic", "true");
			assertEquals("/WEB-INF/jsp/productes/producte.jsp", pagina());
			assertTrue(errors().contains(text("error.producte.public")));
		}
		assertEquals(0, ProducteHelper.contar(null, false, false));

		// A non-public product keeps no sale price: 12,5 is sent and 0 is stored.
		executa("/guardarProducte.action", "producte.nom", "Tint", "producte.pvp", "12,5", "producte.unitats", "1", "producte.actiu", "true", "producte.ppublic", "false");
		assertEquals(Float.valueOf(0), ProducteHelper.buscar("Tint", false, false, null).get(0).getPvp());
	}

	@Test
	public void eliminarOActivarUnProducte() throws Exception {
		usuari("c1", "CLIENT");
		Producte usat = producte("Xampú", 8, 10);
		Producte nou = producte("Tint", 8, 10);
		// The sale sells one unit of Xampú, so Xampú is referenced by a sale while Tint is not.
		venda(null, "c1", ENCARREGAT, "15/12/2026 10:00", servei("Tall", 10), 1, usat, 1);
		entra(ENCARREGAT);

		executa("/eliminarProducte.action", "idProducte", nou.getId().toString());
		assertEquals("llistarProductes.action", redireccio());
		assertNull(ProducteHelper.get(nou.getId()));

		// Because Xampú is already sold, deleting it only switches it inactive, while Tint above
		// was removed outright.
		executa("/eliminarProducte.action", "idProducte", usat.getId().toString());
		executa("/llistarProductes.action");
		assertTrue(missatges().contains(text("label.producte.deleted")));
		assertFalse(ProducteHelper.get(usat.getId()).getActiu());

		executa("/activarProducte.action", "idProducte", usat.getId().toString());
		executa("/llistarProductes.action");
		assertTrue(missatges().contains(text("label.producte.actived")));
		assertTrue(ProducteHelper.get(usat.getId()).getActiu());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void llistaDeServeis() throws Exception {
		servei("Tall", 12);
		servei("Rentat", 5);
		servei("Tall de barba", 8);
		entra(ENCARREGAT);
		// "tall" matches both Tall and Tall de barba but not Rentat, and Tall is expected first.
		executa("/llistarServeis.action", "cerca", "tall");
		List<Servei> serveis = (List<Servei>) findValueAfterExecute("serveis");
		assertEquals(2, serveis.size());
		assertEquals("Tall", serveis.get(0).getNom());
	}

	@Test
	public void desarEliminarIActivarUnServei() throws Exception {
		usuari("c1", "CLIENT");
		entra(ENCARREGAT);
		executa("/guardarServei.action", "servei.nom", "Tall", "servei.preu", "12,5", "servei.actiu", "true");
		Servei servei = ServeiHelper.buscar("Tall", false, null).get(0);
		assertEquals("mostrarServei.action?idServei=" + servei.getId(), redireccio());
		executa("/mostrarServei.action", "idServei", servei.getId().toString());
		assertTrue(missatges().contains(text("label.servei.created")));
		assertEquals(Float.valueOf(12.5F), findValueAfterExecute("servei.preu"));

		// Linking the service to a sale makes the delete below deactivate it rather than remove
		// it, unlike Rentat later, which is never sold.
		venda(null, "c1", ENCARREGAT, "15/12/2026 10:00", servei, 1, null, 0);
		executa("/eliminarServei.action", "idServei", servei.getId().toString());
		assertEquals("llistarServeis.action", redireccio());
		assertFalse(ServeiHelper.get(servei.getId()).getActiu());
		executa("/activarServei.action", "idServei", servei.getId().toString());
		assertTrue(ServeiHelper.get(servei.getId()).getActiu());

		Servei nou = servei("Rentat", 5);
		executa("/eliminarServei.action", "idServei", nou.getId().toString());
		executa("/llistarServeis.action");
		assertTrue(missatges().contains(text("label.servei.deleted")));
		assertNull(ServeiHelper.get(nou.getId()));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void llistaDePreusPerTipus() throws Exception {
		// The fixture holds ten services, Cera, the non-public Tint and two deleted items. Only
		// the ten services and Cera are priced, so page one holds ten and page two only Servei 19.
		for (int i = 10; i < 20; i++) {
			servei("Servei " + i, i);
		}
		producte("Cera", 6, 1);
		producte("Tint", 0, 1);
		ProducteHelper.esborrar(producte("Laca", 7, 1).getId());
		ServeiHelper.esborrar(servei("Rentat", 5).getId());
		usuari("c1", "CLIENT");
		entra("c1");

		executa("/llistarPreus.action", "paginacio.numPagina", "2");
		List<Preu> preus = (List<Preu>) findValueAfterExecute("preus");
		assertEquals(1, preus.size());
		assertEquals("Servei 19", preus.get(0).getNom());
		List<TipusBean> tipus = (List<TipusBean>) findValueAfterExecute("tipuslist");
		assertEquals(text("producte"), tipus.get(0).getNom());

		// Filtering by PRODUCTE leaves Cera alone, with its sale price 6 as the price; Tint has no
		// public price and is absent.
		executa("/llistarPreus.action", "selectedtipus", "PRODUCTE");
		preus = (List<Preu>) findValueAfterExecute("preus");
		assertEquals(1, preus.size());
		assertEquals("Cera", preus.get(0).getNom());
		assertEquals(Float.valueOf(6), preus.get(0).getPreu());
	}
}
