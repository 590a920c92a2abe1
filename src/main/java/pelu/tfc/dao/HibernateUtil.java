package pelu.tfc.dao;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Classe HibernateUtil.java que crea una única SessionFactory
 * a partir de hibernate.cfg.xml i hibernate.properties
 */
public class HibernateUtil
{
	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	/**
	 * Mètode que retorna la SessionFactory de l'aplicació
	 * @return la SessionFactory
	 */
	public static SessionFactory getSessionFactory()
	{
		return sessionFactory;
	}
}
