/*
 * Gives the CLI its own subtype of argparse4j's ArgumentParserException, so command validation
 * failures travel through the same throws ArgumentParserException paths as parser errors. Each
 * constructor passes its arguments unchanged to the matching superclass constructor.
 */
package com.velvonor.letsdata.webservice.impl.api;

import net.sourceforge.argparse4j.inf.Argument;
import net.sourceforge.argparse4j.inf.ArgumentParser;
import net.sourceforge.argparse4j.inf.ArgumentParserException;

public class AbstractCliCommandException extends ArgumentParserException {


    public AbstractCliCommandException(ArgumentParser parser) {
        super(parser);
    }

    /**
     * validateCommon uses this form, with the command's help text appended to the message.
     */
    public AbstractCliCommandException(String message, ArgumentParser parser) {
        super(message, parser);
    }

    public AbstractCliCommandException(String message, Throwable cause, ArgumentParser parser) {
        super(message, cause, parser);
    }

    public AbstractCliCommandException(Throwable cause, ArgumentParser parser) {
        super(cause, parser);
    }

    public AbstractCliCommandException(String message, ArgumentParser parser, Argument arg) {
        super(message, parser, arg);
    }

    public AbstractCliCommandException(String message, Throwable cause, ArgumentParser parser, Argument arg) {
        super(message, cause, parser, arg);
    }
}
