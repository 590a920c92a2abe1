package pelu.tfc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import com.opensymphony.xwork2.ActionContext;

import org.apache.struts2.StrutsJUnit4TestCase;
import org.apache.struts2.dispatcher.Dispatcher;
import org.hibernate.Session;
import org.junit.Before;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import pelu.tfc.bean.CitaBean;
import pelu.tfc.bean.ProducteItemBean;
import pelu.tfc.bean.ServeiItemBean;
import pelu.tfc.bean.VendaBean;
import pelu.tfc.dao.HibernateUtil;
import pelu.tfc.dao.PeluTfcDaoImpl;
import pelu.tfc.helper.CitaHelper;
import pelu.tfc.helper.ProducteHelper;
import pelu.tfc.helper.ServeiHelper;
import pelu.tfc.helper.VendaHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Producte;
import pelu.tfc.model.Servei;
import pelu.tfc.model.Usuari;
import pelu.tfc.model.Venda;
import pelu.tfc.utils.Utilities;

/**
 * Base de les proves: executa les accions per struts.xml, amb els seus interceptors i
 * resultats, contra la base de dades de proves, buidada abans de cada prova.
 */
public abstract class ProvaAccions extends StrutsJUnit4TestCase<Object> {

	protected static final String ENCARREGAT = "encarregat";

	@Before
	public void buidaBaseDeDades() {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		for (String taula : new String[] { "serveiusat", "producteusat", "productevenut", "cita", "venda", "gasto", "producte", "servei" }) {
			session.createNativeQuery("DELETE FROM " + taula).executeUpdate();
		}
		session.createNativeQuery("DELETE FROM usuari WHERE login <> :login").setParameter("login", ENCARREGAT).executeUpdate();
		session.getTransaction().commit();
		session.close();
	}

	/**
	 * Executa una acció en una petició nova de la mateixa sessió.
	 * @param parametres noms i valors alternats
	 */
	protected void executa(String uri, String... parametres) throws Exception {
		MockHttpSession sessio = (MockHttpSession) request.getSession();
		request = new MockHttpServletRequest(servletContext);
		request.setSession(sessio);
		response = new MockHttpServletResponse();
		for (int i = 0; i < parametres.length; i += 2) {
			request.addParameter(parametres[i], parametres[i + 1]);
		}
		request.setRequestURI(uri);
		// Com el filtre de Struts en acabar cada petició, perquè no se'n reutilitzi la pila de valors
		ActionContext.setContext(null);
		Dispatcher.getInstance().serviceAction(request, response, getActionMapping(request));
	}

	/** Entra amb l'acció login; la contrasenya dels usuaris de proves és el mateix login. */
	protected void entra(String login) throws Exception {
		executa("/login.action", "login", login, "contrasenya", ENCARREGAT.equals(login) ? "perruqueria" : login);
	}

	/** L'adreça a la qual redirigeix l'acció, sense la barra inicial. */
	protected String redireccio() {
		return response.getRedirectedUrl().substring(1);
	}

	protected String pagina() {
		return response.getForwardedUrl();
	}

	@SuppressWarnings("unchecked")
	protected Collection<String> errors() {
		return (Collection<String>) findValueAfterExecute("actionErrors");
	}

	@SuppressWarnings("unchecked")
	protected Collection<String> missatges() {
		return (Collection<String>) findValueAfterExecute("actionMessages");
	}

	protected String text(String clau) {
		return (String) findValueAfterExecute("getText('" + clau + "')");
	}

	/** Crea un usuari actiu amb contrasenya igual al login. */
	protected static Usuari usuari(String login, String rol) {
		Usuari u = new Usuari();
		u.setLogin(login);
		u.setContrasenya(Utilities.getEncriptSHA256(login));
		u.setNom(login);
		u.setCognom1("Cognom");
		u.setRol(rol);
		u.setActiu(true);
		u.setData(new Date());
		new PeluTfcDaoImpl().persist(u);
		return u;
	}

	protected static Date data(String text) {
		return Utilities.stringToDate(text);
	}

	protected static Servei servei(String nom, float preu) {
		Servei servei = ServeiHelper.crear();
		servei.setNom(nom);
		servei.setPreu(preu);
		return ServeiHelper.guardar(servei);
	}

	/** Un producte públic si té preu de venda. */
	protected static Producte producte(String nom, float pvp, int unitats) {
		Producte producte = ProducteHelper.crear();
		producte.setNom(nom);
		producte.setPvp(pvp);
		producte.setUnitats(unitats);
		producte.setPpublic(pvp > 0);
		return ProducteHelper.guardar(producte);
	}

	protected static Cita cita(String client, String perruquer, String data) {
		CitaBean cita = new CitaBean();
		cita.setData(data(data));
		cita.setClientLogin(client);
		cita.setPerruquerLogin(perruquer);
		return CitaHelper.guardar(cita);
	}

	/** Desa una venda d'un servei i, si n'hi ha, d'un producte venut, lligada a la cita si n'hi ha. */
	protected static Venda venda(Cita cita, String client, String perruquer, String data, Servei servei, int unitats, Producte venut, int unitatsVenudes) {
		VendaBean venda = new VendaBean();
		venda.setData(data(data));
		venda.setClientLogin(client);
		venda.setPerruquerLogin(perruquer);
		venda.setServeisusats(new ArrayList<ServeiItemBean>());
		venda.setProductesvenuts(new ArrayList<ProducteItemBean>());
		ServeiItemBean susat = new ServeiItemBean();
		susat.setServei(servei.getId());
		susat.setPvp(servei.getPreu());
		susat.setUnitats(unitats);
		venda.getServeisusats().add(susat);
		if (venut != null) {
			ProducteItemBean pvenut = new ProducteItemBean();
			pvenut.setProducte(venut.getId());
			pvenut.setPvp(venut.getPvp());
			pvenut.setUnitats(unitatsVenudes);
			venda.getProductesvenuts().add(pvenut);
		}
		return VendaHelper.guardar(venda, cita == null ? null : cita.getId());
	}
}
