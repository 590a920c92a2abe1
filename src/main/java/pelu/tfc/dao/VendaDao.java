/*
 * Reads and writes sales (Venda) inside one Hibernate session and transaction per call, keeping
 * product stock in step with them. delete and save both keep the stock right by first giving back
 * the units of the lines already stored on the sale, then (in save) taking off the units of the
 * new lines, with each Producte loaded once per call and kept in a map by id. save also rebuilds
 * the sale's service and product lines from a VendaBean, totals its price and links it to a Cita.
 * The two history queries return raw rows of sales linked to a cita, newest first, or null if
 * Hibernate fails.
 */
package pelu.tfc.dao;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

import pelu.tfc.bean.ProducteItemBean;
import pelu.tfc.bean.ServeiItemBean;
import pelu.tfc.bean.VendaBean;
import pelu.tfc.helper.UsuariHelper;
import pelu.tfc.model.Cita;
import pelu.tfc.model.Producte;
import pelu.tfc.model.ProducteUsat;
import pelu.tfc.model.ProducteVenut;
import pelu.tfc.model.ServeiUsat;
import pelu.tfc.model.Venda;

/**
 * Classe VendaDao.java que implementa l'interfície PeluTfcDao
 * i controla l'accés a les dades del model Venda
 */
public class VendaDao
	extends PeluTfcDaoImpl
	implements PeluTfcDao
{
	/**
	 * Mètode que esborra una venda i els registres
	 * relacionats amb la mateixa esborrant la seva
	 * referència a la taula cita
	 * @return TRUE si l'operació s'ha executat correctament
	 */
	public boolean delete(Venda venda, Cita cita)
	{
		boolean result = false;
		Integer value = 0;
		
		Session session = HibernateUtil.getSessionFactory().openSession();
		
		try
		{		
			session.beginTransaction();

			// The cita is unlinked before the sale is deleted, so no cita is left pointing at the
			// removed sale.
			if(cita != null)
			{
				cita.setVenda(null);

				session.saveOrUpdate(cita);				
			}
			
			// Holds each product touched in this call, keyed by its id, so a product that appears
			// on several lines is loaded once and gets every change; e.g. stock 5, used 2 and sold
			// 1 gives back 5 + 2 + 1 = 8.
			Map<Long, Producte> productes = new HashMap<Long, Producte>();

			Set<ProducteUsat> pusatsSet = new HashSet<ProducteUsat>(venda.getProductesusats());

			if(pusatsSet != null && pusatsSet.size() > 0)
			{
				Iterator<ProducteUsat> it = pusatsSet.iterator();

				while(it.hasNext())
				{
					ProducteUsat pusat = it.next();
					
					Producte prod;
					
					if(!productes.containsKey(pusat.getProducte()))
					{
						prod = (Producte)session.get(Producte.class, pusat.getProducte());
					}
					else
					{
						prod = productes.get(pusat.getProducte());
					}	
			
					// Deleting the sale returns the used units to stock.
					value = prod.getUnitats() + pusat.getUnitats();
					
					prod.setUnitats(value);
					
					productes.put(prod.getId(), prod);
				}
			}

			Set<ProducteVenut> pvenutsSet = new HashSet<ProducteVenut>(venda.getProductesvenuts());

			if(pvenutsSet != null && pvenutsSet.size() > 0)
			{
				Iterator<ProducteVenut> it = pvenutsSet.iterator();
				
				while(it.hasNext())
				{
					ProducteVenut pvenut = it.next();
					
					Producte prod;
					
					if(!productes.containsKey(pvenut.getProducte()))
					{
						prod = (Producte)session.get(Producte.class, pvenut.getProducte());
					}
					else
					{
						prod = productes.get(pvenut.getProducte());
					}	
			
					// Units sold are returned to stock in the same way as used ones.
					value = prod.getUnitats() + pvenut.getUnitats();
					
					prod.setUnitats(value);
					
					productes.put(prod.getId(), prod);					
				}
			}
			
			// All stock changes are written before the sale itself is deleted, and all in the same
			// transaction, so a failure rolls them back together and the method returns false.
			if(productes.size() > 0)
			{
				Iterator<Producte> it = productes.values().iterator();
				
				while(it.hasNext())
				{
					session.saveOrUpdate(it.next());
				}
			}

			session.delete(venda);			
			session.getTransaction().commit();
			
			result = true;
		} 
		catch (HibernateException e) 
		{
			session.getTransaction().rollback();

			result = false;
		}
		finally
		{
			session.close();
		}
		
		return result;
	}		
	
	/**
	 * Mètode que grava una venda i els registres
	 * relacionats amb la mateixa
	 * @return la venda gravada, o null si l'operació ha fallat
	 */
	public Venda save(VendaBean vendaBean, Cita cita)
	{
		Venda venda = null;
		Float preu = 0.0F;
		Integer value = 0;
		
		Session session = HibernateUtil.getSessionFactory().openSession();

		try
		{		
			session.beginTransaction();
			
			// A bean with no id makes a new sale; otherwise the stored sale is loaded and its
			// lines are replaced.
			if(vendaBean.getId() == null)
			{
				venda = new Venda();
			}
			else
			{
				venda = (Venda)get(Venda.class, vendaBean.getId());
			}

			venda.setData(vendaBean.getData());
			venda.setClient(UsuariHelper.get(vendaBean.getClientLogin()));
			venda.setPerruquer(UsuariHelper.get(vendaBean.getPerruquerLogin()));
			// The amount is reset here and set again from the summed lines just before the final
			// save.
			venda.setQuantitat(0.0F);
			venda.setId(vendaBean.getId());
			
			// A new sale is saved at this point so that it has an id, which the name and every new
			// line below need.
			if(venda.getId() == null)
			{
				session.save(venda);
			}
			venda.setNom(venda.getId().toString());
			
			Collection<ServeiItemBean> susats = vendaBean.getServeisusats();
			// The lines are copied into a new set before removing them, so the sale's own
			// collection is never changed while it is being iterated.
			Set<ServeiUsat> susatsSet = new HashSet<ServeiUsat>(venda.getServeisusats());
			
			if(susatsSet != null && susatsSet.size() > 0)
			{
				venda.getServeisusats().removeAll(susatsSet);
			}
			
			if(susats != null)
			{
				Iterator<ServeiItemBean> it = susats.iterator();
				
				while(it.hasNext())
				{
					ServeiItemBean item = it.next();
					
					ServeiUsat susat = new ServeiUsat();
					
					susat.setServei(item.getServei());
					susat.setUnitats(item.getUnitats());
					susat.setVenda(venda.getId());
					
					venda.getServeisusats().add(susat);
					
					// Services add their pvp times units to the price; e.g. a service of 15 with 2
					// units adds 30.
					preu += (item.getPvp() * item.getUnitats());					
				}	
			}
			
			Map<Long, Producte> productes = new HashMap<Long, Producte>();
			
			Collection<ProducteItemBean> pusats = vendaBean.getProductesusats();

			// Product lines already on the sale are first undone: their units go back to stock and
			// the line is removed, so editing a sale only counts the new quantities.
			Set<ProducteUsat> pusatsSet = new HashSet<ProducteUsat>(venda.getProductesusats());
			
			if(pusatsSet != null && pusatsSet.size() > 0)
			{
				Iterator<ProducteUsat> it = pusatsSet.iterator();

				while(it.hasNext())
				{
					ProducteUsat pusat = it.next();
					
					Producte prod;
					
					if(!productes.containsKey(pusat.getProducte()))
					{
						prod = (Producte)session.get(Producte.class, pusat.getProducte());
					}
					else
					{
						prod = productes.get(pusat.getProducte());
					}	
									
					value = prod.getUnitats() + pusat.getUnitats();
					
					prod.setUnitats(value);
					
					productes.put(prod.getId(), prod);
					
					// Removing while iterating is allowed because the loop runs over the copy, not
					// over the sale's collection.
					venda.getProductesusats().remove(pusat);
				}
			}
			
			if(pusats != null)
			{
				Iterator<ProducteItemBean> it = pusats.iterator();
				
				while(it.hasNext())
				{
					ProducteItemBean item = it.next();
					
					ProducteUsat pusat = new ProducteUsat();
					
					pusat.setProducte(item.getProducte());
					pusat.setUnitats(item.getUnitats());
					pusat.setVenda(venda.getId());
					
					venda.getProductesusats().add(pusat);					
					
					Producte prod;
					
					if(!productes.containsKey(pusat.getProducte()))
					{
						prod = (Producte)session.get(Producte.class, pusat.getProducte());
					}
					else
					{
						prod = productes.get(pusat.getProducte());
					}	
									
					// Used products take units from stock but add nothing to the price.
					value = prod.getUnitats() - pusat.getUnitats();
					
					prod.setUnitats(value);
					
					productes.put(prod.getId(), prod);
				}	
			}
			
			Collection<ProducteItemBean> pvenuts = vendaBean.getProductesvenuts();

			Set<ProducteVenut> pvenutsSet = new HashSet<ProducteVenut>(venda.getProductesvenuts());
			
			if(pvenutsSet != null && pvenutsSet.size() > 0)
			{
				Iterator<ProducteVenut> it = pvenutsSet.iterator();
				
				while(it.hasNext())
				{
					ProducteVenut pvenut = it.next();

					Producte prod;
					
					if(!productes.containsKey(pvenut.getProducte()))
					{
						prod = (Producte)session.get(Producte.class, pvenut.getProducte());
					}
					else
					{
						prod = productes.get(pvenut.getProducte());
					}	
									
					// Restoring the old sold units first means an edit only moves the difference;
					// e.g. stock 7 after selling 3, edited to sell 4, goes 7 + 3 = 10, then 10 - 4
					// = 6.
					value = prod.getUnitats() + pvenut.getUnitats();
					
					prod.setUnitats(value);
					
					productes.put(prod.getId(), prod);
					
					venda.getProductesvenuts().remove(pvenut);					
				}
			}
			
			if(pvenuts != null)
			{
				Iterator<ProducteItemBean> it = pvenuts.iterator();
				
				while(it.hasNext())
				{
					ProducteItemBean item = it.next();
					
					ProducteVenut pvenut = new ProducteVenut();
					
					pvenut.setProducte(item.getProducte());
					pvenut.setUnitats(item.getUnitats());
					pvenut.setVenda(venda.getId());
					
					venda.getProductesvenuts().add(pvenut);
					
					// Sold products add to the price like services; e.g. 38 for a service of 15 ×
					// 2 plus one product at 8.
					preu += (item.getPvp() * item.getUnitats());					

					Producte prod;
					
					if(!productes.containsKey(pvenut.getProducte()))
					{
						prod = (Producte)session.get(Producte.class, pvenut.getProducte());
					}
					else
					{
						prod = productes.get(pvenut.getProducte());
					}	
									
					value = prod.getUnitats() - pvenut.getUnitats();
					
					prod.setUnitats(value);
					
					productes.put(prod.getId(), prod);					
				}
			}
			
			if(productes.size() > 0)
			{
				Iterator<Producte> it = productes.values().iterator();
				
				while(it.hasNext())
				{
					Producte prod = it.next();
					
					// A negative stock after all changes stops the save; the thrown
					// HibernateException is caught below, the transaction is rolled back and null
					// is returned, so no line or stock change is kept.
					if(prod.getUnitats() < 0)
					{
						throw new HibernateException("Producte: " +prod.getId()+ " no hi han suficients unitats");
					}
					
					session.saveOrUpdate(prod);	
				}
			}
			
			venda.setQuantitat(preu);
			
			session.saveOrUpdate(venda);
			
			// The cita is linked only after the sale has an id, and in the same transaction, so a
			// failure leaves it unlinked.
			if(cita != null)
			{
				cita.setVenda(venda.getId());	
				
				session.saveOrUpdate(cita);				
			}
			
			session.getTransaction().commit();
		} 
		catch (HibernateException e) 
		{
			session.getTransaction().rollback();

			venda = null;
		}
		finally
		{
			session.close();
		}
		
		return venda;
	}
	
	 /**
	  * Mètode que retorna un històric de moviments tipus serveis
	  * @param dataInici data d'inici de la recerca
	  * @param dataFi data de fi de la recerca
	  * @param idClient identificador del client de la venda
	  * @param idPerruquer identificador del perruquer de la venda
	  * @return Llista d'històric de moviments tipus serveis
	  */
	 public List findHistoricServeis(Date dataInici, Date dataFi, String idClient, String idPerruquer)
	 {
		 List result = null;
		 
		 // The join with Cita keeps only sales tied to a cita; each row is one service line, with
		 // the sale's data repeated for every line.
		 String hql = "select v.id, v.data, v.client, "
			+" v.perruquer, "
				+" v.quantitat, s.nom, susat.unitats "
				+" from Venda as v, Servei as s, ServeiUsat as susat, Cita as c "
				+" where v.id = c.venda "
				+" and susat.venda = v.id"
				+" and susat.servei = s.id ";
		 
		 // Each optional filter adds a clause here and binds its parameter below under the same
		 // null test, so the two always match.
		 if(dataInici != null)
		 {
			 hql += " and v.data >= :dataInici ";
		 }
		 if(dataFi != null)
		 {
			 hql += " and v.data <= :dataFi ";
		 }			
		 if(idClient != null)
		 {
			 hql += " and v.client.login = :idClient ";
		 }			
		 if(idPerruquer != null)
		 {	
			 hql += " and v.perruquer.login = :idPerruquer ";
		 }	
		 
		 hql = hql + " order by v.data desc ";
				
		Session session = HibernateUtil.getSessionFactory().openSession();
		
		try
		{			
			session.beginTransaction();

			Query query = session.createQuery(hql);
			
			if(dataInici != null)
			{
				query.setDate("dataInici", dataInici);
			}
			if(dataFi != null)
			{
				query.setDate("dataFi", dataFi);
			}
			if(idClient != null)
			{
				query.setString("idClient", idClient);
			}
			if(idPerruquer != null)
			{
				query.setString("idPerruquer", idPerruquer);
			}				
			
			// Returns a list of Object arrays in the select order, not entities; null means the
			// query failed, which callers can tell apart from an empty list.
			result = query.list();
			
			session.getTransaction().commit();
		} 
		catch (HibernateException e) 
		{
			session.getTransaction().rollback();
			
			result = null;
		}	
		finally
		{
			session.close();
		}
		
		return result;
	 }
	 
	 /**
	  * Mètode que retorna un històric de moviments tipus productes
	  * @param dataInici data d'inici de la recerca
	  * @param dataFi data de fi de la recerca
	  * @param idClient identificador del client de la venda
	  * @param idPerruquer identificador del perruquer de la venda
	  * @return Llista d'històric de moviments tipus productes
	  */
	 public List findHistoricProductes(Date dataInici, Date dataFi, String idClient, String idPerruquer)
	 {
		 List result = null;
		 
		 // Same shape as the service history, but over sold products only; product lines that were
		 // used in the service are not listed.
		 String hql = "select v.id, v.data, v.client, "
			+" v.perruquer, "
				+" v.quantitat, p.nom, pvenut.unitats "
				+" from Venda as v, Producte as p, ProducteVenut as pvenut, Cita as c "
				+" where v.id = c.venda "
				+" and pvenut.venda = v.id"
				+" and pvenut.producte = p.id ";
		 
		 if(dataInici != null)
		 {
			 hql += " and v.data >= :dataInici ";
		 }
		 if(dataFi != null)
		 {
			 hql += " and v.data <= :dataFi ";
		 }			
		 if(idClient != null)
		 {
			 hql += " and v.client.login = :idClient ";
		 }			
		 if(idPerruquer != null)
		 {	
			 hql += " and v.perruquer.login = :idPerruquer ";
		 }	
		 
		 hql = hql + " order by v.data desc ";
				
		Session session = HibernateUtil.getSessionFactory().openSession();
		
		try
		{			
			session.beginTransaction();

			Query query = session.createQuery(hql);
			
			if(dataInici != null)
			{
				query.setDate("dataInici", dataInici);
			}
			if(dataFi != null)
			{
				query.setDate("dataFi", dataFi);
			}
			if(idClient != null)
			{
				query.setString("idClient", idClient);
			}
			if(idPerruquer != null)
			{
				query.setString("idPerruquer", idPerruquer);
			}				
			
			result = query.list();
			
			session.getTransaction().commit();
		} 
		catch (HibernateException e) 
		{
			session.getTransaction().rollback();
			
			result = null;
		}	
		finally
		{
			session.close();
		}
		
		return result;
	 }	
}
