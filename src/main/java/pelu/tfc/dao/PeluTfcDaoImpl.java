/*
 * Generic Hibernate persistence for any mapped entity: saving, deleting, fetching by key, and
 * filtered, paged, sorted searches with matching counts. Each public method opens its own session
 * from the shared HibernateUtil factory and closes it in a finally block, so returned objects are
 * no longer attached to an open session. Failures are never rethrown; they come back as false,
 * null or 0 instead. find and count build their query through the same createCriteria, so one set
 * of filter maps gives both a page of rows and the total behind it.
 */
package pelu.tfc.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

import pelu.tfc.bean.Paginacio;

/**
 * Classe PeluTfcDaoImpl.java que implementa l'interfície PeluTfcDao
 * i controla l'accés a les dades de qualsevol entitat del model
 */
public class PeluTfcDaoImpl
	implements PeluTfcDao
{
	public boolean persist(Object entity)
	{
		// Wraps the single entity so it takes the same one-transaction path as a batch.
		return persist(new Object[] { entity });
	}

	public boolean persist(Object entity[])
	{
		boolean result = false;

		Session session = HibernateUtil.getSessionFactory().openSession();

		try
		{
			// All entities share one transaction, so a batch is saved either completely or not at
			// all.
			session.beginTransaction();

			for (Object obj : entity)
			{
				// saveOrUpdate inserts objects Hibernate sees as new and updates the rest, so this
				// one method serves both creation and editing.
				session.saveOrUpdate(obj);
			}

			session.getTransaction().commit();

			result = true;
		}
		catch (HibernateException e)
		{
			// Rolling back undoes the saves made earlier in the batch, so a failure partway
			// through leaves nothing half written.
			session.getTransaction().rollback();

			result = false;
		}
		finally
		{
			// Closing in finally releases the session on success and on failure alike.
			session.close();
		}

		return result;
	}

	public List<?> find(Class<?> entity)
	{
		// With every filter, the pagination and the ordering null, this returns every row of the
		// entity in no fixed order.
		return find(entity, null, null, null, null, null, null, null, null, null);
	}

	public List<?> find(String queryString)
	{
		List<?> result = null;

		Session session = HibernateUtil.getSessionFactory().openSession();

		try
		{
			// This takes an HQL string and returns null, not an empty list, if the query fails, so
			// callers must check for null.
			result = session.createQuery(queryString).list();
		}
		catch (HibernateException e)
		{
			result = null;
		}
		finally
		{
			session.close();
		}

		return result;
	}

	/**
	 * La paginació pren getFi() files
	 * a partir de getInici(); un inici negatiu (cap fila) dóna una llista buida.
	 */
	public List<?> find(Class<?> entity, HashMap<String, Date> dataIniMin, HashMap<String, Date> dataIniMax, HashMap<String, String[]> arrayFilters, HashMap<String, Object> equalFilters, HashMap<String, Object> filterMax, HashMap<String, String> filters, HashMap<String, String> likeFilters, Paginacio paginacio, HashMap<String, String> orders)
	{
		List<?> result = null;

		// This is checked before any session is opened, so an empty page costs no database access
		// and yields an empty list, not null.
		if (paginacio != null && paginacio.getInici() < 0)
		{
			return new ArrayList<Object>();
		}

		Session session = HibernateUtil.getSessionFactory().openSession();

		try
		{
			Criteria criteria = createCriteria(session, entity, dataIniMin, dataIniMax, arrayFilters, equalFilters, filterMax, filters, likeFilters);

			if (paginacio != null)
			{
				// The start is zero-based and the maximum is a row count; for example, a start of
				// 10 and a maximum of 10 return rows eleven to twenty.
				criteria.setFirstResult(paginacio.getInici());
				criteria.setMaxResults(paginacio.getFi());
			}

			if (orders != null)
			{
				for (Map.Entry<String, String> order : orders.entrySet())
				{
					// A value of "desc" sorts descending and any other value, null included, sorts
					// ascending; HashMap iteration order is unspecified, so with several keys
					// their precedence is not fixed.
					criteria.addOrder("desc".equals(order.getValue()) ? Order.desc(order.getKey()) : Order.asc(order.getKey()));
				}
			}

			result = criteria.list();
		}
		catch (HibernateException e)
		{
			result = null;
		}
		finally
		{
			session.close();
		}

		return result;
	}

	public int count(Class<?> entity, HashMap<String, Date> dataIniMin, HashMap<String, Date> dataIniMax, HashMap<String, String[]> arrayFilters, HashMap<String, Object> equalFilters, HashMap<String, Object> filterMax, HashMap<String, String> filters, HashMap<String, String> likeFilters, HashMap<String, String> orders)
	{
		int result = 0;

		Session session = HibernateUtil.getSessionFactory().openSession();

		try
		{
			Criteria criteria = createCriteria(session, entity, dataIniMin, dataIniMax, arrayFilters, equalFilters, filterMax, filters, likeFilters);

			// The row-count projection turns the query into a single Long; no pagination is
			// applied, so the total covers every page.
			criteria.setProjection(Projections.rowCount());

			result = ((Long)criteria.uniqueResult()).intValue();
		}
		catch (HibernateException e)
		{
			result = 0;
		}
		finally
		{
			session.close();
		}

		return result;
	}

	public Object get(Class<?> entity, Long id)
	{
		return getObject(entity, id);
	}

	public Object get(Class<?> entity, String clau)
	{
		// This overload serves entities keyed by text, such as a user identified by login.
		return getObject(entity, clau);
	}

	public boolean delete(Object entity)
	{
		boolean result = false;

		Session session = HibernateUtil.getSessionFactory().openSession();

		try
		{
			session.beginTransaction();

			session.delete(entity);

			session.getTransaction().commit();

			result = true;
		}
		catch (HibernateException e)
		{
			// La base de dades refusa esborrar un registre que encara es fa servir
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
	 * Mètode que troba un registre per la seva clau
	 * @return l'objecte, o null si no hi és
	 */
	private Object getObject(Class<?> entity, java.io.Serializable id)
	{
		Object result = null;

		// A null key returns null without opening a session.
		if (id == null)
		{
			return null;
		}

		Session session = HibernateUtil.getSessionFactory().openSession();

		try
		{
			// Returns null when no row has that key.
			result = session.get(entity, id);
		}
		catch (HibernateException e)
		{
			result = null;
		}
		finally
		{
			session.close();
		}

		return result;
	}

	/**
	 * Mètode que construeix la consulta amb els filtres comuns a find i count
	 */
	private Criteria createCriteria(Session session, Class<?> entity, HashMap<String, Date> dataIniMin, HashMap<String, Date> dataIniMax, HashMap<String, String[]> arrayFilters, HashMap<String, Object> equalFilters, HashMap<String, Object> filterMax, HashMap<String, String> filters, HashMap<String, String> likeFilters)
	{
		// Each non-null map adds its conditions, and they are combined with AND; a null map adds
		// nothing.
		Criteria criteria = session.createCriteria(entity);

		if (dataIniMin != null)
		{
			for (Map.Entry<String, Date> filter : dataIniMin.entrySet())
			{
				// Lower bounds are inclusive (>=), upper bounds below are inclusive (<=).
				criteria.add(Restrictions.ge(filter.getKey(), filter.getValue()));
			}
		}
		if (dataIniMax != null)
		{
			for (Map.Entry<String, Date> filter : dataIniMax.entrySet())
			{
				criteria.add(Restrictions.le(filter.getKey(), filter.getValue()));
			}
		}
		if (arrayFilters != null)
		{
			for (Map.Entry<String, String[]> filter : arrayFilters.entrySet())
			{
				// The string array becomes an SQL IN list, so the property must match one of the
				// given values.
				criteria.add(Restrictions.in(filter.getKey(), (Object[])filter.getValue()));
			}
		}
		if (equalFilters != null)
		{
			for (Map.Entry<String, Object> filter : equalFilters.entrySet())
			{
				criteria.add(Restrictions.eq(filter.getKey(), filter.getValue()));
			}
		}
		if (filterMax != null)
		{
			for (Map.Entry<String, Object> filter : filterMax.entrySet())
			{
				// Inclusive upper bound like dataIniMax, but for a value of any type.
				criteria.add(Restrictions.le(filter.getKey(), filter.getValue()));
			}
		}
		if (filters != null)
		{
			for (Map.Entry<String, String> filter : filters.entrySet())
			{
				// The pattern is used as given, so any wildcards must already be in the value;
				// each entry is its own AND condition.
				criteria.add(Restrictions.like(filter.getKey(), filter.getValue()));
			}
		}
		if (likeFilters != null)
		{
			// Unlike filters, these patterns are ORed into one group that is then ANDed with the
			// rest, so one search text can match any of several properties.
			Disjunction any = Restrictions.disjunction();

			for (Map.Entry<String, String> filter : likeFilters.entrySet())
			{
				any.add(Restrictions.like(filter.getKey(), filter.getValue()));
			}
			criteria.add(any);
		}

		return criteria;
	}
}
