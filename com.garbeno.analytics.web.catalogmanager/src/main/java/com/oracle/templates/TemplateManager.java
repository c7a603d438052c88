/*
 * Replicates content defined in a per-data-source configuration into target repositories.
 * replicateContent reads the configuration, points a web service client at the template and target
 * instances, then walks each target repository in order, refusing to proceed if its file cannot be
 * written, opening it with its stored credentials and stepping through the template repositories
 * listed for it. A target is saved back to its own path only when it has been flagged as modified.
 */
package com.oracle.templates;

import com.oracle.bi.services.client.WSClient;
import com.oracle.config.Configuration;
import com.oracle.config.TargetObjectT;
import com.oracle.config.TemplateObjectT;
import com.oracle.config.UserConfig;
import com.oracle.exception.GenericException;
import com.oracle.repository.GenericRepository;
import com.oracle.util.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.SAXException;

public class TemplateManager
{
    /**
     * Private constructor, as the class offers only static methods.
     */
    private TemplateManager() {
    }

    public static void replicateContent(String strDataSourceName) throws IOException,
                                                                         JAXBException,
                                                                         GenericException,
                                                                         ServiceException,
                                                                         InterruptedException,
                                                                         XMLParseException,
                                                                         SAXException, Exception {
        Configuration configuration = UserConfig.getConfiguration(strDataSourceName);        
        WSClient wsClient = new WSClient();
        wsClient.setSourceInstance(configuration.getTemplateInstance().getValue());
        wsClient.setTargetInstance(configuration.getTargetInstance().getValue());
        // Iterate through each target repository.
        ArrayList alTarget = (ArrayList)configuration.getTargetRpd();
        Iterator iterTarget = alTarget.iterator();
        while(iterTarget.hasNext())
        {
            TargetObjectT target = (TargetObjectT)iterTarget.next();
            // Checked before the repository is opened; the thrown GenericException ends the whole
            // run, so targets earlier in the list have already been handled while later ones are
            // skipped.
            if(!FileUtil.canWriteToFile(target.getPath()))
            {
                GenericException exception = new GenericException();
                exception.setErrorMsg("Unable to write to the file "+
                                      target.getPath()+" !!! " +
                                      "Please close the file and run the utility again.");
                throw exception;
            }
            GenericRepository targetRepository =
                new GenericRepository(target.getPath(), target.getUsername(), target.getPassword());
            boolean bTargetModified = false;
            // Iterate through each template rpd
            ArrayList alTemplate = (ArrayList)target.getTemplateRpd();
            Iterator iterTemplate = alTemplate.iterator();
            while(iterTemplate.hasNext())
            {
                TemplateObjectT template = (TemplateObjectT)iterTemplate.next();
            }
            if(bTargetModified)
            {
                targetRepository.saveRepositoryToDisk(target.getPath());
            }
        }
    }
}
