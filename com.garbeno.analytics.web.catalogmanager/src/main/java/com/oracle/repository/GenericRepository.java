/*
 * Opens a repository, either from a file with credentials or from a saved XML file, through
 * RepositoryHelper. It then wraps the loaded Repository in physical, logical and presentation
 * layer objects that all share that one instance. After each load, init raises a single column
 * sequence counter above whatever each layer reports, and getGeneratedColumnSeq hands out numbers
 * from that counter. Datatype lookups chain the layers: a presentation column resolves to its
 * logical column, which resolves to the type of its first mapped physical column. getDatatype then
 * folds those type names into coarse categories for comparison, and loading failures surface as
 * GenericException carrying only a message.
 */
package com.oracle.repository;

import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;
import com.oracle.util.FileUtil;
import com.oracle.xudml.bindings.Repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.JAXBException;

public class GenericRepository
{
    /**
     * The loaded repository object; init builds the three layer fields below over this same
     * instance, and both save methods write it back out.
     */
    private Repository              repository          = null;
    private PhysicalLayer           physicalLayer       = null;
    private LogicalLayer            logicalLayer        = null;
    private PresentationLayer       presentationLayer   = null;
    /**
     * Next number getGeneratedColumnSeq will return; it starts at 1 and init only ever raises it,
     * so loading another repository into the same object keeps the higher value.
     */
    private int                     iCurrentColumnSeq   = 1;


    /**
     * Coarse type categories produced by getDatatype; several source type names collapse into one
     * value, and any name not listed becomes UNKNOWN.
     */
    public enum Datatype            { BOOLEAN, BINARY, CHAR, DATE, DECIMAL, INTEGER, INTERVAL, UINT, OBJECT, TIME, UNKNOWN };


    public enum Layer               { PHYSICAL, LOGICAL, PRESENTATION };


    /**
     * Loads immediately; if loading fails, the GenericException escapes the constructor and no
     * object is produced.
     */
    public GenericRepository(String strRpdFilename, String strUsername, String strPassword) throws GenericException
    {
        initializeRepository(strRpdFilename, strUsername, strPassword);
    }


    /**
     * Loads the saved XML file immediately; unlike the three-argument form, no file existence
     * check happens before loading.
     */
    public GenericRepository(String strXUDMLFilename) throws GenericException
    {
        initializeRepository(strXUDMLFilename);
    }


    /**
     * Must run after repository has been assigned, since each layer is constructed over it. The
     * counter becomes the largest of its current value and each layer's reported sequence plus
     * one: starting at 1 with layers reporting 10, 4 and 20, it becomes 11, stays 11, then becomes
     * 21.
     */
    private void init()
    {
        physicalLayer   = new PhysicalLayer(repository);
        logicalLayer    = new LogicalLayer(repository);
        presentationLayer = new PresentationLayer(repository);

        int iSeq = physicalLayer.getGeneratedColumnSeq() + 1;
        iCurrentColumnSeq = (iCurrentColumnSeq < iSeq) ? iSeq : iCurrentColumnSeq;

        iSeq = logicalLayer.getGeneratedColumnSeq() + 1;
        iCurrentColumnSeq = (iCurrentColumnSeq < iSeq) ? iSeq : iCurrentColumnSeq;

        iSeq = presentationLayer.getGeneratedColumnSeq() + 1;
        iCurrentColumnSeq = (iCurrentColumnSeq < iSeq) ? iSeq : iCurrentColumnSeq;
    }


    // Initialize using RPD file
    public void initializeRepository(String strRpdFilename, String strUsername, String strPassword) throws GenericException
    {
        // Generic message used for any unexpected failure; the missing-file branch replaces it
        // with one that names the file.
        String strErrorMsg = "Exception occurred while initializing repository!!!";
        try
        {
            // Checked before RepositoryHelper is asked to open the file, so a missing path yields
            // a message naming the file instead of the generic one.
            if(!FileUtil.isFileExists(strRpdFilename))
            {
                strErrorMsg = "The file " + strRpdFilename + " does not exist!!";
                GenericException exception = new GenericException();
                exception.setErrorMsg(strErrorMsg);
                throw exception;
            }
            // repository is replaced before init runs, and init rebuilds all three layers from the
            // new instance.
            repository  = RepositoryHelper.getRepository(strRpdFilename, strUsername, strPassword);
            init();
        }
        catch(GenericException genException)
        {
            // Rethrown unchanged so the missing-file message is not overwritten by the generic
            // handler below.
            throw genException;
        }
        catch(Throwable throwable)
        {
            // Any other failure, Errors included, is logged and printed, then replaced by a
            // GenericException holding the generic message; the caller does not receive the
            // original throwable.
            LogHandler.logStackTrace(throwable.getStackTrace());
            throwable.printStackTrace();
            GenericException exception = new GenericException();
            exception.setErrorMsg(strErrorMsg);
            throw exception;
        }
    }


    // Loads previously created repository XML file
    public void initializeRepository(String strXUDMLFilename) throws GenericException
    {
        // Catches Exception only, so an Error raised while loading propagates as is rather than as
        // a GenericException.
        try
        {
            repository  = RepositoryHelper.getRepository(strXUDMLFilename);
            init();
        }
        catch(Exception exception)
        {
            GenericException genException = new GenericException();
            genException.setErrorMsg("Exception occurred while initializing repository!!!");
            throw genException;
        }
    }


    // Writes the repository object as XML representation to the file system using the given filename
    public void saveRepositoryAsXML(String strXUDLFilename) throws JAXBException, IOException, InterruptedException
    {
        // Writes the repository held now, as loaded by the most recent initializeRepository call.
        RepositoryHelper.saveRepositoryAsXML(repository, strXUDLFilename);
    }


    // Writes the repository object to the file system using the given filename
    public void saveRepositoryToDisk(String strRpdFilename) throws JAXBException, IOException, InterruptedException
    {
        RepositoryHelper.saveRepositoryToDisk(repository, strRpdFilename);
    }


    // Get PhysicalLayer object
    public PhysicalLayer getPhysicalLayer() { return physicalLayer; }


    // Get LogicalLayer object
    public LogicalLayer getLogicalLayer() { return logicalLayer; }


    // Get PresentationLayer object
    public PresentationLayer getPresentationLayer() { return presentationLayer; }


    // Generates a new sequence
    public int getGeneratedColumnSeq()
    {
        // Post-increment returns the current value and then advances it: with the counter at 21,
        // this call returns 21 and the next returns 22.
        return iCurrentColumnSeq++;
    }


    private void setGeneratedColumnSeq(int iCurrentColumnSeq)
    {
        // Assigns directly, without the maximum check used in init, so it can move the counter
        // below values already handed out.
        this.iCurrentColumnSeq = iCurrentColumnSeq;
    }


    // Gets the data type of the logical column. If a logical column is mapped to multiple physical columns, the datatype of the first
    // physical column is returned. The data type may not be accurate in such scenarios
    public String getLogicalDatatype(String strQLogicalColumn)
    {
        // Stays "Unknown" when the logical column does not exist or maps to no physical columns.
        String          strDatatype     = "Unknown";
        if(logicalLayer.isColumnExists(strQLogicalColumn))
        {
            ArrayList alColumns = logicalLayer.getMappedColumns(strQLogicalColumn);
            // The raw list is cast element by element to String, so an element of another type
            // would raise ClassCastException.
            for(Iterator iter = alColumns.iterator(); iter.hasNext();)
            {
                String strQColumn = (String)iter.next();
                strDatatype       = physicalLayer.getColumnDatatype(strQColumn);
                break;
            }
        }
        return strDatatype;
    }


    // Gets the data type of the presentation column. Calls getLogicalDatatype method to get the datatype of
    // the mapped logical column
    public String getPresentationDatatype(String strQPresentationColumn)
    {
        // Returns "Unknown" if the presentation column is missing. If the column exists but its
        // logical column is missing or unmapped, getLogicalDatatype also yields "Unknown", so
        // callers cannot tell which step failed.
        String          strDatatype                 = "Unknown";

        if(presentationLayer.isColumnExists(strQPresentationColumn))
        {
            strDatatype = getLogicalDatatype(presentationLayer.getLogicalColumnName(strQPresentationColumn));
        }
        return strDatatype;
    }


    // Converts the String representation of a datatype to Datatype enum value
    public Datatype getDatatype(String strDatatype)
    {
        // Matching is exact apart from case, with no trimming: "varchar" gives CHAR but " Varchar"
        // gives UNKNOWN. A null argument throws NullPointerException at the first comparison, and
        // the "Unknown" string returned by the lookups above maps to UNKNOWN.
        Datatype datatype = Datatype.UNKNOWN;
        // Bit is grouped with the binary types here, not with BOOLEAN.
        if(strDatatype.compareToIgnoreCase("Bit") == 0)
        {
            datatype = Datatype.BINARY;
        }
        else
        {
            if(strDatatype.compareToIgnoreCase("Binary") == 0)
            {
                datatype = Datatype.BINARY;
            }
            else
            {
                if(strDatatype.compareToIgnoreCase("VarBinary") == 0)
                {
                    datatype = Datatype.BINARY;
                }
                else
                {
                    if(strDatatype.compareToIgnoreCase("LongVarBinary") == 0)
                    {
                        datatype = Datatype.BINARY;
                    }
                    else
                    {
                        if(strDatatype.compareToIgnoreCase("Boolean") == 0)
                        {
                            datatype = Datatype.BOOLEAN;
                        }
                        else
                        {
                            if(strDatatype.compareToIgnoreCase("Char") == 0)
                            {
                                datatype = Datatype.CHAR;
                            }
                            else
                            {
                                if(strDatatype.compareToIgnoreCase("Varchar") == 0)
                                {
                                    datatype = Datatype.CHAR;
                                }
                                else
                                {
                                    if(strDatatype.compareToIgnoreCase("LongVarchar") == 0)
                                    {
                                        datatype = Datatype.CHAR;
                                    }
                                    else
                                    {
                                        if(strDatatype.compareToIgnoreCase("Date") == 0)
                                        {
                                            datatype = Datatype.DATE;
                                        }
                                        else
                                        {
                                            if(strDatatype.compareToIgnoreCase("DateTime") == 0)
                                            {
                                                datatype = Datatype.DATE;
                                            }
                                            else
                                            {
                                                // Double and DECIMAL both map to DECIMAL; below, the
                                                // integer widths collapse to INTEGER and the
                                                // unsigned widths to UINT.
                                                if(strDatatype.compareToIgnoreCase("Double") == 0)
                                                {
                                                    datatype = Datatype.DECIMAL;
                                                }
                                                else
                                                {
                                                    if(strDatatype.compareToIgnoreCase("DECIMAL") == 0)
                                                    {
                                                        datatype = Datatype.DECIMAL;
                                                    }
                                                    else
                                                    {
                                                        if(strDatatype.compareToIgnoreCase("Int") == 0)
                                                        {
                                                            datatype = Datatype.INTEGER;
                                                        }
                                                        else
                                                        {
                                                            if(strDatatype.compareToIgnoreCase("SmallInt") == 0)
                                                            {
                                                                datatype = Datatype.INTEGER;
                                                            }
                                                            else
                                                            {
                                                                if(strDatatype.compareToIgnoreCase("TinyInt") == 0)
                                                                {
                                                                    datatype = Datatype.INTEGER;
                                                                }
                                                                else
                                                                {
                                                                    if(strDatatype.compareToIgnoreCase("Interval") == 0)
                                                                    {
                                                                        datatype = Datatype.INTERVAL;
                                                                    }
                                                                    else
                                                                    {
                                                                        if(strDatatype.compareToIgnoreCase("Object") == 0)
                                                                        {
                                                                            datatype = Datatype.OBJECT;
                                                                        }
                                                                        else
                                                                        {
                                                                            if(strDatatype.compareToIgnoreCase("Time") == 0)
                                                                            {
                                                                                datatype = Datatype.TIME;
                                                                            }
                                                                            else
                                                                            {
                                                                                // Timestamp is grouped with Time rather than with
                                                                                // Date or DateTime.
                                                                                if(strDatatype.compareToIgnoreCase("Timestamp") == 0)
                                                                                {
                                                                                    datatype = Datatype.TIME;
                                                                                }
                                                                                else
                                                                                {
                                                                                    if(strDatatype.compareToIgnoreCase("UInt") == 0)
                                                                                    {
                                                                                        datatype = Datatype.UINT;
                                                                                    }
                                                                                    else
                                                                                    {
                                                                                        if(strDatatype.compareToIgnoreCase("SmallUInt") == 0)
                                                                                        {
                                                                                            datatype = Datatype.UINT;
                                                                                        }
                                                                                        else
                                                                                        {
                                                                                            if(strDatatype.compareToIgnoreCase("TinyUInt") == 0)
                                                                                            {
                                                                                                datatype = Datatype.UINT;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return datatype;
    }


    // Checks whether two data types are equal
    public boolean compareDatatype(String strSourceDatatype, String strTargetDatatype)
    {
        // Compares categories, not names: "Varchar" against "Char" is true, "Int" against
        // "SmallInt" is true, and two unrecognized names both yield UNKNOWN and so also compare
        // true.
        return (getDatatype(strSourceDatatype) == getDatatype(strTargetDatatype));
    }
}
