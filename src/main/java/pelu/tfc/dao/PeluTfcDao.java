package pelu.tfc.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pelu.tfc.bean.Paginacio;

/**
 * Interfície PeluTfcDao.java que defineix els mètodes pels accesos
 * a les dades del model i necessaris per
 * implementar el patró DAO
 */
public interface PeluTfcDao
{
	/**
	 * Mètode que persisteix una instància del model
	 * @param entity entitat del model a persistir
	 * @return TRUE si l'operació s'ha executat correctament
	 */	
	public boolean persist(Object entity);
	
	/**
	 * Mètode que persisteix una llista d'instàncies del model
	 * @param entity array d'entitats del model a persistir
	 * @return TRUE si l'operació s'ha executat correctament
	 */	
	public boolean persist(Object entity[]);
	
	/**
	 * Mètode que retorna una llista dels registre del model entity
	 * @param entity Classe de l'entitat del model a recuperar
	 * @return Llista de l'entitat
	 */
	public List<?> find(Class<?> entity);	

	/**
	 * Mètode que fa una consulta personalitzada
	 * @param queryString consulta a realitzar
	 * @return Llista de l'entitat
	 */
	public List<?> find(String queryString);
	
	/**
	 * Mètode que fa una consulta personalitzada
	 * @param entity Classe de l'entitat del model a recuperar
	 * @param dataIniMin claus dels criteris per camps de data amb >= a la recerca
	 * @param dataIniMax claus dels criteris per camps de data amb <= a la recerca
	 * @param arrayFilters filtres amb un array de valors per clau
	 * @param equalFilters array de clau dels filtres d'igualtat
	 * @param filterMax array de clau dels filtres per <= 
	 * @param filters array de clau dels filtres per semblança que s'han de complir tots
	 * @param likeFilters array de clau dels filtres per semblança, dels quals n'hi ha prou amb un
	 * @param paginacio pàgina a mostrar i número d'elements per pàgina
	 * @param orders criteris d'ordenació clau-valor (asc o desc)
	 * @return Llista de registres
	 */
	public List<?> find(Class<?> entity, HashMap<String, Date> dataIniMin, HashMap<String, Date> dataIniMax, HashMap<String, String[]> arrayFilters, HashMap<String, Object> equalFilters, HashMap<String, Object> filterMax, HashMap<String, String> filters, HashMap<String, String> likeFilters, Paginacio paginacio, HashMap<String, String> orders);	
	
	/**
	 * Mètode que compta els registres de l'entitat
	 * filtrats amb els paràmetres passats per la funció
	 * @param entity Classe de l'entitat del model a comptar
	 * @param dataIniMin claus dels criteris per camps de data amb >= a la recerca
	 * @param dataIniMax claus dels criteris per camps de data amb <= a la recerca
	 * @param arrayFilters filtres amb un array de valors per clau
	 * @param equalFilters array de clau dels filtres d'igualtat
	 * @param filterMax array de clau dels filtres per <= 
	 * @param filters array de clau dels filtres per semblança que s'han de complir tots
	 * @param likeFilters array de clau dels filtres per semblança, dels quals n'hi ha prou amb un
	 * @param orders criteris d'ordenació clau-valor (asc o desc)
	 * @return Nombre de registres que compleixen els filtres
	 */
	public int count(Class<?> entity, HashMap<String, Date> dataIniMin, HashMap<String, Date> dataIniMax, HashMap<String, String[]> arrayFilters, HashMap<String, Object> equalFilters, HashMap<String, Object> filterMax, HashMap<String, String> filters, HashMap<String, String> likeFilters, HashMap<String, String> orders);	
	
	/**
	 * Mètode que troba un registre mitjançant un clau única primària
	 * @param entity Classe de l'entitat del model a recuperar
	 * @param id clau única primària
	 * @return Resultat de la recerca. Objecte associat a l'ID donat
	 */
	public Object get(Class<?> entity, Long id);

	/**
	 * Mètode que troba un registre mitjançant un clau alfanumèrica
	 * @param entity Classe de l'entitat del model a recuperar
	 * @param clau clau alfanumèrica
	 * @return Resultat de la recerca. Objecte associat a la clau donada
	 */
	public Object get(Class<?> entity, String clau);
	
	/**
	 * Mètode que esborra un registre del model d'objectes de la base de dades a partir de l'Objecte
	 * @param entity objecte a esborrar
	 * @return Resultat de l'esborrat. TRUE si l'operació s'ha realitzat correctament
	 */
	public boolean delete(Object entity);
}
