/*
 * Holds an empty command-line entry point; running it does nothing.
 */
package com.ixvalio.webservice;

public class WebServiceTester
{
    public static void main(String... args)
    {
    }
}
