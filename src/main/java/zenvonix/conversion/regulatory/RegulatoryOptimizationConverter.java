package zenvonix.conversion.regulatory;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import zenvonix.conversion.optimization.OptimizationConverter;

/**
 * Regulatory optimization files have the same layout as the other
 * optimization files, and the same conversion.
 */
public class RegulatoryOptimizationConverter extends OptimizationConverter
{

    /**
     * Overrides nothing, so every change to OptimizationConverter applies to regulatory files as
     * well.
     */
    public RegulatoryOptimizationConverter(File origin) throws SAXException,
            IOException, ParserConfigurationException
    {
        super(origin);
    }

}
