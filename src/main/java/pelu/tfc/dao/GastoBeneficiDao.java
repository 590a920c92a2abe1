package pelu.tfc.dao;

import java.util.Date;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

import pelu.tfc.model.GastoBenefici;

/**
 * Classe GastoBeneficiDao.java que implementa l'interfície PeluTfcDao
 * i controla l'accés a les dades del model GastoBenefici
 */
public class GastoBeneficiDao
	extends PeluTfcDaoImpl
	implements PeluTfcDao
{

	/**
	 * Mètode que retorna la suma d'un tipus de moviment
	 * @param dataInici data d'inici de la recerca
	 * @param dataFi data de fi de la recerca
	 * @param tipus tipus de moviment a sumar
	 * @return la suma de la quantitat del tipus de moviment
	 */	
	public Double sumQuantitatByTipus(Date dataInici, Date dataFi, String tipus)
	{
		// Null is returned both when the query fails and when no row matches, because SQL SUM over
		// no rows yields null rather than 0.
		Double result = 0.0;

		Session session = HibernateUtil.getSessionFactory().openSession();
		
		try
		{
			session.beginTransaction();

			Criteria criteria = session.createCriteria(GastoBenefici.class);

			if(dataInici != null)
			{
				// Both date bounds are inclusive, and either one may be null to leave that side
				// open.
				criteria.add( Restrictions.ge("data", dataInici) );
			}				
			if(dataFi != null)
			{
				criteria.add( Restrictions.le("data", dataFi) );
			}				
			// An empty tipus adds no filter, the same as a null one, so every movement type is
			// summed.
			if(tipus != null && !"".equals(tipus))
			{
				criteria.add( Restrictions.eq("tipus", tipus) );
			}		

			criteria.setProjection(Projections.sum("quantitat"));

			result = (Double)criteria.uniqueResult();
			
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
