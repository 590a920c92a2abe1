/*
 * Computes the slice of rows for one page. It is built with the page size and the requested page.
 * setProperties then takes the row count, fills totalFiles, total_pages, inici and fi, and clamps
 * the page number on the way.
 */
package pelu.tfc.bean;

public class Paginacio {
    private int filesPagina = 0;
    private int numPagina   = 0;
    private int totalFiles  = 0;
    private int inici       = 0;
    private int fi          = 0;
    private int total_pages = 0;
    
    public Paginacio(int files, int numPagina) {
        this.numPagina   = numPagina;
        this.filesPagina = files;
    }

    public void setProperties(int count) {
        this.totalFiles  = count;
        // Example: filesPagina 10 and count 25 give total_pages 3. Page 3 then gives inici 20 and
        // fi 10, so fi is the page size, not an end position.
        total_pages      = (int) Math.ceil(((double) count / (double) this.filesPagina));
        
        
        // Si la pàgina actual supera el total de pàgines,
        // l'assignem a la darrera pàgina
        if (this.numPagina > total_pages)
            this.numPagina = total_pages;
        
        inici            = filesPagina * numPagina - filesPagina;
        fi               = filesPagina;
        // A page size of zero means no paging. The earlier double division does not throw, and its
        // result is replaced here with one page covering all count rows.
        if (filesPagina == 0) {
            inici        = 0;
            fi           = count;
            total_pages   = 1;
        }
        
    }
    
    public int getFilesPagina() {
        return filesPagina;
    }

    public void setFilesPagina(int filesPagina) {
        this.filesPagina = filesPagina;
    }

    public int getNumPagina() {
        return numPagina;
    }

    public void setNumPagina(int numPagina) {
        this.numPagina = numPagina;
    }

    public int getTotalFiles() {
        return totalFiles;
    }

    public void setTotalFiles(int totalFiles) {
        this.totalFiles = totalFiles;
    }

    public int getInici() {
        return inici;
    }

    public void setInici(int inici) {
        this.inici = inici;
    }

    public int getFi() {
        return fi;
    }

    public void setFi(int fi) {
        this.fi = fi;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
