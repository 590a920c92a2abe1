/*
 * Tests the expense screens and the expense-and-income report: listing with pagination and
 * filters, saving, validating and deleting expenses, and the report's totals by date range.
 * Expenses are stored directly through GastoHelper and then read back through the actions.
 */
package pelu.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import pelu.tfc.helper.GastoHelper;
import pelu.tfc.model.Gasto;
import pelu.tfc.model.GastoBenefici;

public class GastosTest extends ProvaAccions {

	/**
	 * Creates and saves an expense directly through GastoHelper, with no action involved, and
	 * returns the saved entity.
	 */
	private static Gasto gasto(String nom, String data, float quantitat) {
		Gasto gasto = GastoHelper.crear();
		gasto.setNom(nom);
		gasto.setData(data(data));
		gasto.setQuantitat(quantitat);
		return GastoHelper.guardar(gasto);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void llistaDeGastos() throws Exception {
		// 11 dated expenses and a large one on 05/12 give 12 rows, enough to need a second page of
		// 10.
		for (int dia = 1; dia <= 11; dia++) {
			gasto("Llum " + dia, String.format("%02d/12/2026 00:00", dia), 10);
		}
		gasto("Lloguer", "05/12/2026 00:00", 500);
		entra(ENCARREGAT);
		executa("/llistarGastos.action");
		List<Gasto> gastos = (List<Gasto>) findValueAfterExecute("gastos");
		assertEquals(10, gastos.size());
		// The list is sorted newest first, so "Llum 11" on 11/12 leads page 1, and page 2 holds
		// the remaining 2.
		assertEquals("Llum 11", gastos.get(0).getNom());
		executa("/llistarGastos.action", "paginacio.numPagina", "2");
		assertEquals(2, ((List<Gasto>) findValueAfterExecute("gastos")).size());

		// The date range is inclusive at both ends and the text search is case-insensitive: "Llum
		// 2" to "Llum 6" match, while "Lloguer" on 05/12 fails the text, leaving 5 rows with the
		// newest first.
		executa("/llistarGastos.action", "filtres.data", "02/12/2026", "filtres.dataFi", "06/12/2026", "filtres.cerca", "llum");
		gastos = (List<Gasto>) findValueAfterExecute("gastos");
		assertEquals(5, gastos.size());
		assertEquals("Llum 6", gastos.get(0).getNom());
	}

	@Test
	public void desarIEliminarUnGasto() throws Exception {
		entra(ENCARREGAT);
		// The amount uses a decimal comma, "500,5" → 500.5, and a date without a time is stored at
		// 00:00.
		executa("/guardarGasto.action", "gasto.nom", "Lloguer", "gasto.data", "01/12/2026", "gasto.quantitat", "500,5");
		Gasto gasto = GastoHelper.buscar(null, null, "Lloguer", null).get(0);
		assertEquals("mostrarGasto.action?idGasto=" + gasto.getId(), redireccio());
		assertEquals(data("01/12/2026 00:00"), gasto.getData());
		assertEquals(Float.valueOf(500.5F), gasto.getQuantitat());
		executa("/mostrarGasto.action", "idGasto", gasto.getId().toString());
		assertTrue(missatges().contains(text("label.gasto.created")));

		// An unparseable date returns to the form with a field error, so the edit is not saved.
		executa("/guardarGasto.action", "gasto.id", gasto.getId().toString(), "gasto.nom", "Lloguer", "gasto.data", "primer", "gasto.quantitat", "500");
		assertEquals("/WEB-INF/jsp/gastos/gasto.jsp", pagina());
		assertTrue(((Map<?, ?>) findValueAfterExecute("fieldErrors")).containsKey("gasto.data"));

		// Deleting redirects to the list, which shows the success message, and the expense is
		// gone.
		executa("/eliminarGasto.action", "idGasto", gasto.getId().toString());
		assertEquals("llistarGastos.action", redireccio());
		executa("/llistarGastos.action");
		assertTrue(missatges().contains(text("label.gasto.deleted")));
		assertNull(GastoHelper.get(gasto.getId()));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void informeDeGastosIBeneficis() throws Exception {
		usuari("c1", "CLIENT");
		gasto("Lloguer", "01/12/2026 00:00", 500);
		gasto("Llum", "20/12/2026 00:00", 80);
		// A sale of 2 services at 12.5 each counts as 25 of income on 10/12.
		venda(null, "c1", ENCARREGAT, "10/12/2026 10:00", servei("Tall", 12.5F), 2, null, 0);
		gasto("Aigua", "20/11/2026 00:00", 40);

		// Les despeses i els ingressos de la botiga només són de l'encarregat
		usuari("p1", "PERRUQUER");
		entra("p1");
		executa("/gastoBenefici.action");
		// Only the manager may open the report; a hairdresser is redirected.
		assertEquals("restricted.action", redireccio());

		entra(ENCARREGAT);
		// 01/12–15/12 keeps the 500 expense on 01/12 and the income on 10/12, sorted by date; the
		// 40 on 20/11 and the 80 on 20/12 are outside the range.
		executa("/gastoBenefici.action", "dataInici", "01/12/2026", "dataFi", "15/12/2026");
		assertEquals("/WEB-INF/jsp/informes/gastobenefici.jsp", pagina());
		List<GastoBenefici> moviments = (List<GastoBenefici>) findValueAfterExecute("gbList");
		assertEquals(2, moviments.size());
		assertEquals("GASTO", moviments.get(0).getTipus());
		assertEquals("BENEFICI", moviments.get(1).getTipus());
		assertEquals(25.0, (Double) findValueAfterExecute("benefici"), 0.001);
		assertEquals(500.0, (Double) findValueAfterExecute("gasto"), 0.001);
		// result is income minus expenses: 25 − 500 = −475.
		assertEquals(-475.0, (Double) findValueAfterExecute("result"), 0.001);

		// With only an end date, everything up to 30/11 counts, which is just the 40.
		executa("/gastoBenefici.action", "dataFi", "30/11/2026");
		assertEquals(40.0, (Double) findValueAfterExecute("gasto"), 0.001);

		// A range with no rows gives an empty list and zero totals, not null.
		executa("/gastoBenefici.action", "dataInici", "01/01/2027");
		assertTrue(((List<?>) findValueAfterExecute("gbList")).isEmpty());
		assertEquals(0.0, (Double) findValueAfterExecute("benefici"), 0);
		assertEquals(0.0, (Double) findValueAfterExecute("result"), 0);
	}
}
