/*
 * Tests the sale actions: listing with filters and paging, the sale form whose lines are added and
 * removed one request at a time, saving with stock updates, and deleting. A shared fixture builds
 * the users, one service and two products. formulari rebuilds the whole form as request
 * parameters, because each executa starts a fresh request that carries only what is sent. Stock is
 * read back from the database through estoc and compared with the fixture's starting counts.
 */
package pelu.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import pelu.tfc.bean.ProducteItemBean;
import pelu.tfc.bean.ServeiItemBean;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.helper.VendaHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Producte;
import pelu.tfc.model.Servei;
import pelu.tfc.model.Venda;

public class VendesTest extends ProvaAccions {

	/**
	 * The fixtures are rebuilt before every test, after the base class has emptied the tables.
	 */
	private Servei tall;
	private Producte xampu;
	private Producte tint;

	@Before
	public void dades() {
		usuari("c1", "CLIENT");
		usuari("p1", "PERRUQUER");
		usuari("p2", "PERRUQUER");
		tall = servei("Tall", 12.5F);
		// Xampú is public, priced 8.25, with 10 units. Tint has price 0, so it is not public, with
		// 5 units.
		xampu = producte("Xampú", 8.25F, 10);
		tint = producte("Tint", 0, 5);
	}

	/** Els camps del formulari de venda: la capçalera, un servei, un producte usat i un de venut */
	private List<String> formulari(Long id, String unitatsServei, int usatsInicials, String usats, int venutsInicials, String venuts) {
		// A new sale sends an empty id, and the same value fills the sale field of every line.
		String venda = id == null ? "" : id.toString();
		// Parameters alternate name and value, and indices 8 to 17 are the five service fields.
		// The maxunitats values come from stock read at build time, so a form built after a save
		// reflects the new stock.
		return new ArrayList<String>(Arrays.asList("venda.id", venda, "venda.data", "15/12/2026 10:30", "venda.clientLogin", "c1", "venda.perruquerLogin", "p1",
				"venda.serveisusats[0].venda", venda, "venda.serveisusats[0].servei", tall.getId().toString(), "venda.serveisusats[0].nom", "Tall",
				"venda.serveisusats[0].pvp", "12,5", "venda.serveisusats[0].unitats", unitatsServei,
				"venda.productesusats[0].venda", venda, "venda.productesusats[0].producte", tint.getId().toString(), "venda.productesusats[0].nom", "Tint",
				"venda.productesusats[0].maxunitats", String.valueOf(ProducteHelper.get(tint.getId()).getUnitats()),
				"venda.productesusats[0].unitatsInicials", String.valueOf(usatsInicials), "venda.productesusats[0].unitats", usats,
				"venda.productesvenuts[0].venda", venda, "venda.productesvenuts[0].producte", xampu.getId().toString(), "venda.productesvenuts[0].nom", "Xampú",
				"venda.productesvenuts[0].pvp", "8,25", "venda.productesvenuts[0].maxunitats", String.valueOf(ProducteHelper.get(xampu.getId()).getUnitats()),
				"venda.productesvenuts[0].unitatsInicials", String.valueOf(venutsInicials), "venda.productesvenuts[0].unitats", venuts));
	}

	private void desa(List<String> camps) throws Exception {
		executa("/guardarVenda.action", camps.toArray(new String[0]));
	}

	private int estoc(Producte producte) {
		return ProducteHelper.get(producte.getId()).getUnitats();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void llistaDeVendes() throws Exception {
		// Days 3, 6, 9 and 12 go to p2 and the other eight to p1.
		for (int dia = 1; dia <= 12; dia++) {
			venda(null, "c1", dia % 3 == 0 ? "p2" : "p1", String.format("%02d/12/2026 10:00", dia), tall, 1, null, 0);
		}
		entra(ENCARREGAT);
		executa("/llistarVendes.action");
		assertEquals("/WEB-INF/jsp/vendes/llista.jsp", pagina());
		List<Venda> vendes = (List<Venda>) findValueAfterExecute("vendes");
		// Twelve sales at ten per page, newest first: page one starts at the 12th and page two
		// holds two.
		assertEquals(10, vendes.size());
		assertEquals(data("12/12/2026 10:00"), vendes.get(0).getData());
		executa("/llistarVendes.action", "paginacio.numPagina", "2");
		assertEquals(2, ((List<Venda>) findValueAfterExecute("vendes")).size());
		// The result is nine, not ten: the end date 10/12 leaves out the sale at 10:00 on that
		// day.
		executa("/llistarVendes.action", "filtres.dataFi", "10/12/2026");
		assertEquals(9, ((List<Venda>) findValueAfterExecute("vendes")).size());
		// From the 5th onward, p2's sales are the 6th, 9th and 12th.
		executa("/llistarVendes.action", "filtres.data", "05/12/2026", "filtres.idPerruquer", "p2");
		assertEquals(3, ((List<Venda>) findValueAfterExecute("vendes")).size());

		entra("p2");
		// A hairdresser sees only their own four sales, whatever idPerruquer says.
		executa("/llistarVendes.action", "filtres.idPerruquer", "p1");
		vendes = (List<Venda>) findValueAfterExecute("vendes");
		assertEquals(4, vendes.size());
		for (Venda venda : vendes) {
			assertEquals("p2", venda.getPerruquer().getLogin());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void afegirITreureLiniesDelFormulari() throws Exception {
		Cita cita = cita("c1", "p1", "15/12/2026 10:30");
		entra("p1");
		// Opening the form from an appointment copies its client and date. Tint and Xampú can both
		// be used, but only the public Xampú can be sold.
		executa("/mostrarVenda.action", "idCita", cita.getId().toString());
		assertEquals("/WEB-INF/jsp/vendes/venda.jsp", pagina());
		assertEquals("c1", findValueAfterExecute("venda.clientLogin"));
		assertEquals(data("15/12/2026 10:30"), findValueAfterExecute("venda.data"));
		assertEquals(2, ((List<?>) findValueAfterExecute("filtres2.productesusats")).size());
		assertEquals(1, ((List<?>) findValueAfterExecute("filtres2.productesvenuts")).size());

		// Adding a service takes its price 12.5 and starts at one unit.
		executa("/mostrarVenda_servei_add.action", "venda.clientLogin", "c1", "idserveiusat", tall.getId().toString());
		Collection<ServeiItemBean> serveis = (Collection<ServeiItemBean>) findValueAfterExecute("venda.serveisusats");
		assertEquals(Float.valueOf(12.5F), serveis.iterator().next().getPvp());
		assertEquals(Integer.valueOf(1), serveis.iterator().next().getUnitats());

		List<String> camps = formulari(null, "1", 0, "1", 0, "1");
		camps.addAll(Arrays.asList("idproductevenut", xampu.getId().toString()));
		// Deleting the sold Xampú line empties the sold list and leaves the used Tint line.
		executa("/mostrarVenda_pvenut_delete.action", camps.toArray(new String[0]));
		assertTrue(((Collection<ProducteItemBean>) findValueAfterExecute("venda.productesvenuts")).isEmpty());
		assertEquals(1, ((Collection<?>) findValueAfterExecute("venda.productesusats")).size());

		// Treure una línia que no hi és, o afegir un producte que ja no existeix, no canvia res
		String[][] accions = { { "pusat_delete", "idproducteusat", xampu.getId().toString() }, { "pvenut_delete", "idproductevenut", tint.getId().toString() },
				{ "servei_delete", "idserveiusat", servei("Rentat", 5).getId().toString() }, { "pusat_add", "idproducteusat", "999999" }, { "pvenut_add", "idproductevenut", "999999" } };
		// Each action starts from a form with one line per list and must leave all three lists at
		// one. The action name is the assertion message, so a failure shows which action broke.
		for (String[] accio : accions) {
			camps = formulari(null, "1", 0, "1", 0, "1");
			camps.addAll(Arrays.asList(accio[1], accio[2]));
			executa("/mostrarVenda_" + accio[0] + ".action", camps.toArray(new String[0]));
			assertEquals("/WEB-INF/jsp/vendes/venda.jsp", pagina());
			for (String llista : new String[] { "serveisusats", "productesusats", "productesvenuts" }) {
				assertEquals(accio[0], 1, ((Collection<?>) findValueAfterExecute("venda." + llista)).size());
			}
		}
	}

	@Test
	public void desarUnaVendaDUnaCita() throws Exception {
		Cita cita = cita("c1", "p1", "15/12/2026 10:30");
		entra("p1");
		// The sale has two services at 12.5, two Tint used and three Xampú sold. That charges 25 +
		// 24.75 = 49.75, with used products not charged. Stock goes to 7 Xampú and 3 Tint, and the
		// appointment points to the sale.
		List<String> camps = formulari(null, "2", 0, "2", 0, "3");
		camps.addAll(Arrays.asList("idCita", cita.getId().toString()));
		desa(camps);

		Venda venda = VendaHelper.buscar(null, null, "c1", null, null).get(0);
		assertEquals("mostrarVenda.action?idVenda=" + venda.getId() + "&idCita=" + cita.getId(), redireccio());
		assertEquals(Float.valueOf(12.5F * 2 + 8.25F * 3), venda.getQuantitat());
		assertEquals(7, estoc(xampu));
		assertEquals(3, estoc(tint));
		assertEquals(venda.getId(), CitaHelper.get(cita.getId()).getVenda());
		executa("/mostrarVenda.action", "idVenda", venda.getId().toString(), "idCita", cita.getId().toString());
		assertTrue(missatges().contains(text("label.venda.created")));
		// The sale's nom is its id as text.
		assertEquals(venda.getId().toString(), findValueAfterExecute("venda.nom"));

		// Una edició només treu de l'estoc la diferència
		desa(formulari(venda.getId(), "1", 2, "1", 3, "4"));
		// Going from 3 sold to 4 takes one more Xampú (7 to 6), and going from 2 used to 1 returns
		// one Tint (3 to 4). The total becomes 12.5 + 4 × 8.25 = 45.5.
		assertEquals(6, estoc(xampu));
		assertEquals(4, estoc(tint));
		assertEquals(Float.valueOf(12.5F + 8.25F * 4), VendaHelper.get(venda.getId()).getQuantitat());
	}

	@Test
	public void unEstocQueNoArribaNoDesaRes() throws Exception {
		entra(ENCARREGAT);
		// The form sells 11 Xampú against a stock of 10.
		List<String> camps = formulari(null, "1", 0, "1", 0, "11");
		// El formulari diu que hi ha prou unitats, però quan es desa ja no hi són
		camps.set(camps.indexOf("venda.productesvenuts[0].maxunitats") + 1, "20");
		desa(camps);
		// The save error is read on the next request. No sale exists, and both stocks, Tint's
		// included, are back at their start.
		executa("/mostrarVenda.action");
		assertTrue(errors().contains(text("error.venda.created")));
		assertEquals(0, VendaHelper.contar(null, null, null, null));
		assertEquals(10, estoc(xampu));
		assertEquals(5, estoc(tint));
	}

	@Test
	public void eliminarUnaVendaTornaLEstocIDeslligaLaCita() throws Exception {
		Cita cita = cita("c1", "p1", "15/12/2026 10:30");
		// Selling 4 Xampú drops stock from 10 to 6, and the sale is linked to the appointment.
		Venda venda = venda(cita, "c1", "p1", "15/12/2026 10:30", tall, 1, xampu, 4);
		assertEquals(6, estoc(xampu));
		entra("p1");
		executa("/eliminarVenda.action", "idVenda", venda.getId().toString());
		assertEquals("llistarVendes.action", redireccio());
		executa("/llistarVendes.action");
		assertTrue(missatges().contains(text("label.venda.deleted")));
		assertNull(VendaHelper.get(venda.getId()));
		// Deleting returns the 4 units and clears the appointment's link, after which the
		// appointment itself can be deleted.
		assertEquals(10, estoc(xampu));
		assertNull(CitaHelper.get(cita.getId()).getVenda());

		executa("/eliminarCita.action", "idCita", cita.getId().toString());
		assertNull(CitaHelper.get(cita.getId()));
	}

	@Test
	public void unPerruquerNoEsborraNiDesaLaVendaDUnAltre() throws Exception {
		Venda venda = venda(null, "c1", "p1", "15/12/2026 10:30", tall, 1, null, 0);
		entra("p2");
		// p2 is sent to restricted.action and p1's sale stays.
		executa("/eliminarVenda.action", "idVenda", venda.getId().toString());
		assertEquals("restricted.action", redireccio());
		assertNotNull(VendaHelper.get(venda.getId()));

		entra("p2");
		List<String> camps = formulari(venda.getId(), "3", 0, "1", 0, "1");
		// Even with perruquerLogin rewritten to p2, saving p1's sale is refused: the total stays
		// 12.5 and Xampú stays at 10.
		camps.set(camps.indexOf("venda.perruquerLogin") + 1, "p2");
		desa(camps);
		assertEquals("restricted.action", redireccio());
		assertEquals(Float.valueOf(12.5F), VendaHelper.get(venda.getId()).getQuantitat());
		assertEquals(10, estoc(xampu));
	}

	@Test
	public void erradesDelFormulariDeVenda() throws Exception {
		entra(ENCARREGAT);
		// A sale with no lines is rejected, and the form's choice lists are filled again so the
		// page can render.
		executa("/guardarVenda.action", "venda.data", "15/12/2026 10:30", "venda.clientLogin", "c1", "venda.perruquerLogin", "p1");
		assertEquals("/WEB-INF/jsp/vendes/venda.jsp", pagina());
		assertTrue(errors().contains(text("error.venda.serveis.productes.buit")));
		assertNotNull(findValueAfterExecute("filtres2.serveisusats"));
		assertNotNull(findValueAfterExecute("filtres.perruquers"));

		List<String> camps = formulari(null, "1", 0, "1", 0, "1");
		// Clearing indices 8 to 17 drops the whole service line, leaving product lines with no
		// service.
		camps.subList(8, 18).clear();
		desa(camps);
		assertTrue(errors().contains(text("error.venda.productesusats.noservei")));

		// Zero units fail for the service and for the used product, and 11 exceeds Xampú's 10.
		// Each failure gets its own message naming the item.
		desa(formulari(null, "0", 0, "0", 0, "11"));
		assertTrue(errors().contains((String) findValueAfterExecute("getText('error.venda.servei.unitats.negatives', {'Tall'})")));
		assertTrue(errors().contains((String) findValueAfterExecute("getText('error.venda.producte.unitats.negatives', {'Tint'})")));
		assertTrue(errors().contains((String) findValueAfterExecute("getText('error.venda.producte.unitats', {'Xampú', '10'})")));

		// El mateix producte usat i venut, amb les unitats d'un dels dos buides
		camps = formulari(null, "1", 0, "", 0, "1");
		// The error still names Tint because the line's submitted nom stays Tint, and nothing is
		// stored.
		camps.set(camps.indexOf("venda.productesusats[0].producte") + 1, xampu.getId().toString());
		desa(camps);
		assertEquals("/WEB-INF/jsp/vendes/venda.jsp", pagina());
		assertTrue(errors().contains((String) findValueAfterExecute("getText('error.venda.producte.unitats.negatives', {'Tint'})")));
		assertEquals(0, VendaHelper.contar(null, null, null, null));
	}
}
