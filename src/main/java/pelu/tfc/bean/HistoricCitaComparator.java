/*
 * Orders HistoricCitaBean objects by data, negating Utilities.CompareDates to reverse the order
 * that method gives.
 */
package pelu.tfc.bean;

import java.util.Comparator;

import pelu.tfc.utils.Utilities;

public class HistoricCitaComparator implements Comparator<HistoricCitaBean> {
     
    @Override
    public int compare(HistoricCitaBean bean0, HistoricCitaBean bean1) {
        return Utilities.CompareDates(bean0.getData(), bean1.getData()) * -1;
    }
    
    
    
}
