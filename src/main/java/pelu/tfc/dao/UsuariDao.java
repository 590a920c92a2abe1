package pelu.tfc.dao;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Classe UsuariDao.java que implementa l'interfície PeluTfcDao
 * i controla l'accés a les dades del model Usuari
 */
public class UsuariDao
	extends PeluTfcDaoImpl 
	implements PeluTfcDao
{
	/**
	 * Mètode que canvia la contrasenya d'un usuari
	 * @param login identificador de l'usuari
	 * @param contrasenya nova contrasenya de l'usuari
	 * @return TRUE si i només si la consulta s'ha efectuat 
	 */
	public boolean updateContrasenya(String login, String contrasenya)
	{
		boolean result = false;

		Session session = HibernateUtil.getSessionFactory().openSession();
		
		try
		{		
			session.beginTransaction();

			Query updateUser = session.createQuery("update Usuari set contrasenya = :contrasenya where login = :login");
			updateUser.setString("login", login);
			updateUser.setString("contrasenya", contrasenya);
			
			// The number of updated rows is ignored, so an unknown login still commits and returns
			// true.
			updateUser.executeUpdate();			
			session.getTransaction().commit();
			
			result = true;
		} 
		catch (HibernateException e) 
		{
			// On failure the transaction is rolled back and false is returned, and the exception
			// is not propagated.
			session.getTransaction().rollback();

			result = false;
		}
		finally
		{
			session.close();
		}
		
		return result;
	}			
}
