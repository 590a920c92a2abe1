/*
 * Tests the appointment actions end to end: the weekly calendar, creating and editing
 * appointments, the rules for appointments that already have a sale, upcoming appointments and the
 * history. Each test works on the clients, hairdressers and service that dades creates before it
 * runs, and reads the action results through findValueAfterExecute. The last test calls
 * CitaHelper's week and calendar builders directly, with no action.
 */
package pelu.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import pelu.tfc.bean.HistoricCitaBean;
import pelu.tfc.bean.HorariBean;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Producte;
import pelu.tfc.model.Servei;
import pelu.tfc.utils.ConfigValues;
import pelu.tfc.utils.Utilities;

public class CitesTest extends ProvaAccions {

	/**
	 * The service sold in the sales made by these tests, at a price of 12.
	 */
	private Servei tall;

	@Before
	public void dades() {
		usuari("c1", "CLIENT");
		usuari("c2", "CLIENT");
		usuari("p1", "PERRUQUER");
		usuari("p2", "PERRUQUER");
		tall = servei("Tall", 12);
	}

	/** Les cites de les franges del calendari de l'última acció, per hora i dia */
	@SuppressWarnings("unchecked")
	private List<String> franges() {
		List<String> result = new ArrayList<String>();
		// The slot list is ordered by hour first and then by day, so a 09:00 appointment on a
		// Thursday comes before a 10:30 appointment on the Wednesday.
		for (HorariBean horari : (List<HorariBean>) findValueAfterExecute("horaris")) {
			for (Cita cita : horari.getCites()) {
				result.add(Utilities.dateToString(horari.getData()) + " " + cita.getClient().getLogin());
			}
		}
		return result;
	}

	@Test
	public void calendariDeLaSetmana() throws Exception {
		cita("c1", "p1", "16/12/2026 10:30");
		cita("c2", "p2", "17/12/2026 09:00");
		cita("c1", "p1", "23/12/2026 10:30");

		entra(ENCARREGAT);
		executa("/calendariCites.action", "filtres.data", "16/12/2026");
		assertEquals("/WEB-INF/jsp/cites/calendari.jsp", pagina());
		// Expects Wednesday 10:30 and Thursday 09:00 in hour order; the 23/12 appointment falls in
		// the following week, so it is left out.
		assertEquals(Arrays.asList("17/12/2026 09:00 c2", "16/12/2026 10:30 c1"), franges());
		// One slot per time and day: 24 times × 7 days = 168 slots.
		assertEquals(ConfigValues.HORARIS.length * 7, ((List<?>) findValueAfterExecute("horaris")).size());

		// datapaginacio moves to the week of 21/12, and the client filter keeps only c1's
		// appointment on 23/12.
		executa("/calendariCites.action", "datapaginacio", "21/12/2026", "filtres.idClient", "c1");
		assertEquals(Arrays.asList("23/12/2026 10:30 c1"), franges());

		// Logged in as a hairdresser, p2 sees only its own appointment, even with no hairdresser
		// filter.
		entra("p2");
		executa("/calendariCites.action", "filtres.data", "16/12/2026");
		assertEquals(Arrays.asList("17/12/2026 09:00 c2"), franges());

		// An unparseable date keeps the calendar view, sets a field error and still loads the
		// client list the form needs.
		executa("/calendariCites.action", "filtres.data", "dimecres");
		assertEquals("/WEB-INF/jsp/cites/calendari.jsp", pagina());
		assertTrue(((Map<?, ?>) findValueAfterExecute("fieldErrors")).containsKey("filtres.data"));
		assertNotNull(findValueAfterExecute("filtres.clients"));

		// Sense data, la setmana d'avui, que comença el dilluns a les 08:00 en punt
		String dilluns = Utilities.dateToString(CitaHelper.retornaDatesSetmana(new Date()).get(0));
		cita("c1", "p2", dilluns);
		executa("/calendariCites.action");
		assertTrue(franges().contains(dilluns + " c1"));
	}

	@Test
	public void reservarIModificarUnaCita() throws Exception {
		entra("p1");
		// Opening an empty slot fills in the date and the logged-in hairdresser as the default.
		executa("/mostrarCita.action", "data", "16/12/2026 10:30");
		assertEquals("p1", findValueAfterExecute("cita.perruquerLogin"));
		assertEquals(data("16/12/2026 10:30"), findValueAfterExecute("cita.data"));

		executa("/guardarCita.action", "cita.data", "16/12/2026 10:30", "cita.clientLogin", "c1", "cita.perruquerLogin", "p1", "cita.descripcio", "Tall");
		Cita cita = CitaHelper.buscar(null, null, "c1", null).get(0);
		// After saving, the action redirects to the saved appointment, and the success message
		// only appears on the next request.
		assertEquals("mostrarCita.action?idCita=" + cita.getId(), redireccio());
		executa("/mostrarCita.action", "idCita", cita.getId().toString());
		assertTrue(missatges().contains(text("label.cita.created")));
		assertEquals("Tall", findValueAfterExecute("cita.descripcio"));

		// Sending cita.id updates the existing appointment, so the count stays at one.
		executa("/guardarCita.action", "cita.id", cita.getId().toString(), "cita.data", "16/12/2026 11:00", "cita.clientLogin", "c1", "cita.perruquerLogin", "p1", "cita.descripcio", "Tint");
		assertEquals("Tint", CitaHelper.get(cita.getId()).getDescripcio());
		assertEquals(1, CitaHelper.buscar(null, null, null, null).size());

		// An invalid date sends the user back to the form with a field error, and both clients are
		// reloaded into the selector.
		executa("/guardarCita.action", "cita.data", "demà", "cita.clientLogin", "c1", "cita.perruquerLogin", "p1");
		assertEquals("/WEB-INF/jsp/cites/cita.jsp", pagina());
		assertTrue(((Map<?, ?>) findValueAfterExecute("fieldErrors")).containsKey("cita.data"));
		assertEquals(2, ((List<?>) findValueAfterExecute("filtres.clients")).size());
	}

	@Test
	public void unaCitaAmbVendaNoEsModificaNiSAnulla() throws Exception {
		Cita cita = cita("c1", "p1", "16/12/2026 10:30");
		// The sale is tied to the appointment, which then can no longer be changed or deleted.
		venda(cita, "c1", "p1", "16/12/2026 10:30", tall, 1, null, 0);
		entra(ENCARREGAT);

		// The change to another client is refused; the error appears when the appointment is shown
		// next, and the stored client is still c1.
		executa("/guardarCita.action", "cita.id", cita.getId().toString(), "cita.data", "18/12/2026 12:00", "cita.clientLogin", "c2", "cita.perruquerLogin", "p2");
		executa("/mostrarCita.action", "idCita", cita.getId().toString());
		assertTrue(errors().contains(text("error.cita.created.venda")));
		assertEquals("c1", CitaHelper.get(cita.getId()).getClient().getLogin());

		// A refused deletion still redirects to the calendar, which shows the error while the
		// appointment stays stored.
		executa("/eliminarCita.action", "idCita", cita.getId().toString());
		assertEquals("calendariCites.action", redireccio());
		executa("/calendariCites.action");
		assertTrue(errors().contains(text("error.cita.deleted")));
		assertNotNull(CitaHelper.get(cita.getId()));
	}

	@Test
	public void anullarUnaCita() throws Exception {
		Cita cita = cita("c1", "p1", "16/12/2026 10:30");
		entra("p1");
		// A hairdresser may cancel its own appointment when no sale is tied to it.
		executa("/eliminarCita.action", "idCita", cita.getId().toString());
		executa("/calendariCites.action");
		assertTrue(missatges().contains(text("label.cita.deleted")));
		assertNull(CitaHelper.get(cita.getId()));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void properesCites() throws Exception {
		Date ara = new Date();
		String dema = Utilities.dateToString(Utilities.getNextDay(ara));
		String dispsDema = Utilities.dateToString(Utilities.getNextDay(Utilities.getNextDay(ara)));
		// Yesterday's appointment is in the past, so it must not be listed.
		cita("c1", "p1", Utilities.dateToString(Utilities.getLastDay(ara)));
		Cita segona = cita("c1", "p2", dispsDema);
		Cita primera = cita("c1", "p1", dema);
		Cita altra = cita("c2", "p1", dema);

		entra(ENCARREGAT);
		executa("/properesCites.action", "loginUsuari", "c1");
		List<Cita> cites = (List<Cita>) findValueAfterExecute("cites");
		// The list is sorted by date ascending, so tomorrow's appointment comes first even though
		// the one for the day after was created earlier.
		assertEquals(Arrays.asList(primera.getId(), segona.getId()), Arrays.asList(cites.get(0).getId(), cites.get(1).getId()));
		assertEquals("c1", findValueAfterExecute("user.login"));

		// With searchperruquer, the login is taken as a hairdresser: p1 has two appointments
		// tomorrow, and yesterday's is left out.
		executa("/properesCites.action", "loginUsuari", "p1", "searchperruquer", "true");
		assertEquals(2, ((List<Cita>) findValueAfterExecute("cites")).size());

		entra("c2");
		// A client asking for another client's appointments gets only its own, here altra.
		executa("/properesCites.action", "loginUsuari", "c1");
		cites = (List<Cita>) findValueAfterExecute("cites");
		assertEquals(1, cites.size());
		assertEquals(altra.getId(), cites.get(0).getId());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void historicAmbServeisIProductesEnUnaFila() throws Exception {
		Producte xampu = producte("Xampú", 8, 10);
		Cita cita = cita("c1", "p1", "01/12/2026 10:00");
		venda(cita, "c1", "p1", "01/12/2026 10:00", tall, 2, xampu, 3);
		venda(cita("c2", "p1", "02/12/2026 10:00"), "c2", "p1", "02/12/2026 10:00", tall, 1, null, 0);
		// This sale has no appointment, so it never shows in the history.
		venda(null, "c1", "p1", "03/12/2026 10:00", tall, 1, null, 0);

		entra("c1");
		// The client's own login wins over loginUsuari, and only the appointment-linked sale
		// counts, so there is one row.
		executa("/historicCites.action", "loginUsuari", "c2");
		List<HistoricCitaBean> historic = (List<HistoricCitaBean>) findValueAfterExecute("cites");
		assertEquals(1, historic.size());
		HistoricCitaBean fila = historic.get(0);
		// One row per appointment totals its services and products: 2 × 12 + 3 × 8 = 48.
		assertEquals(Float.valueOf(48), fila.getQuantitat());
		assertEquals("Tall", fila.getServeis().get(0).getNom());
		assertEquals(Integer.valueOf(2), fila.getServeis().get(0).getUnitats());
		assertEquals("Xampú", fila.getProductes().get(0).getNom());
		assertEquals(Integer.valueOf(3), fila.getProductes().get(0).getUnitats());

		entra(ENCARREGAT);
		// The manager can filter by day; 02/12 matches only c2's sale.
		executa("/historicCites.action", "data", "02/12/2026");
		historic = (List<HistoricCitaBean>) findValueAfterExecute("cites");
		assertEquals(1, historic.size());
		assertEquals("c2", historic.get(0).getClient().getLogin());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void historicPaginaDeDeuEnDeu() throws Exception {
		for (int dia = 1; dia <= 23; dia++) {
			String data = String.format("%02d/11/2026 10:00", dia);
			venda(cita("c1", "p1", data), "c1", "p1", data, tall, 1, null, 0);
		}
		entra(ENCARREGAT);
		// 23 sales, newest first, 10 per page: page 1 holds the 23rd to the 14th, and page 2
		// starts at the 13th.
		executa("/historicCites.action", "paginacio.numPagina", "2");
		List<HistoricCitaBean> pagina = (List<HistoricCitaBean>) findValueAfterExecute("cites");
		assertEquals(10, pagina.size());
		assertEquals(data("13/11/2026 10:00"), pagina.get(0).getData());

		// Page 3 holds the last 3 rows, ending with the oldest sale on 01/11.
		executa("/historicCites.action", "paginacio.numPagina", "3");
		pagina = (List<HistoricCitaBean>) findValueAfterExecute("cites");
		assertEquals(3, pagina.size());
		assertEquals(data("01/11/2026 10:00"), pagina.get(2).getData());
	}

	@Test
	public void cadaCitaCauEnLaSevaFranja() {
		// 20/12/2026 is a Sunday, so its week runs from Monday 14/12 at 08:00 to Sunday 20/12 at
		// 20:00, whatever the time of the given date.
		List<Date> setmana = CitaHelper.retornaDatesSetmana(data("20/12/2026 18:00"));
		assertEquals(data("14/12/2026 08:00"), setmana.get(0));
		assertEquals(data("20/12/2026 20:00"), setmana.get(6));

		Cita cita = new Cita();
		cita.setData(data("16/12/2026 10:30"));
		List<HorariBean> horaris = CitaHelper.generaCalendari(setmana, Arrays.asList(cita));
		int franges = 0;
		for (HorariBean horari : horaris) {
			if (!horari.getCites().isEmpty()) {
				franges++;
				assertEquals(data("16/12/2026 10:30"), horari.getData());
				assertEquals("10:30", horari.getHora());
			}
		}
		// The appointment must land in exactly one slot, the one with its day and its 10:30 hour.
		assertEquals(1, franges);
	}
}
