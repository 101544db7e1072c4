/*
 * Text field that applies one of a fixed set of input masks, chosen by an integer code, and reads
 * its value back as digits only. setFormato turns the code into a MaskFormatter through
 * getMaskFormatter and installs it. getValor strips everything but digits from the shown text.
 * validate uses that digit string to swap between the eight- and nine-digit phone masks, and it
 * relies on formato to know which mask is active.
 */
package com.quadelor.gui;

import java.text.ParseException;

import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class SCampoFormatado extends SFormattedTextField {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the code last given to setFormato; it starts at 0 even when the no-argument
	 * constructor has installed no mask yet.
	 */
	private int formato = 0;

	/**
	 * Codes accepted by setFormato; each case in getMaskFormatter maps one of them to a mask
	 * pattern.
	 */
	public static final int FORMATO_DATA_DDMMAAAA = 0;
	public static final int FORMATO_DATA_DDMMAA = 1;
	public static final int FORMATO_DATA_DDMM = 2;
	public static final int FORMATO_DATA_MMAA = 3;
	public static final int FORMATO_DATA_MMAAAA = 4;
	public static final int FORMATO_HORA_HHMM = 5;
	public static final int FORMATO_MONETARIO = 6;
	public static final int FORMATO_DECIMAL = 7;
	public static final int FORMATO_CEP = 8;
	public static final int FORMATO_CPF = 9;
	public static final int FORMATO_CNPJ = 10;

	public static final int FORMATO_TELEFONE_8 = 11;
	public static final int FORMATO_TELEFONE_9 = 12;

	public SCampoFormatado() {
		super();
	}

	public SCampoFormatado(int formato) {
		super();
		setFormato(formato);
	}

	public int getFormato() {
		return formato;
	}

	/**
	 * The code is stored before the factory is replaced, so validate sees the new mask; each call
	 * builds a fresh MaskFormatter.
	 */
	public void setFormato(int formato) {
		this.formato = formato;
		AbstractFormatterFactory factory = new DefaultFormatterFactory(getMaskFormatter(formato));
		setFormatterFactory(factory);
	}

	/**
	 * With a formatter factory set, mask literals and '_' placeholders are both dropped, so a
	 * shown "(11) 9____-____" gives "119".
	 */
	public String getValor() {
		String valor = super.getText();

		if (this.getFormatterFactory() != null)
			valor = valor.replaceAll("[^0-9]", "");

		return valor;
	}

	/**
	 * Each # in a pattern accepts one digit; '_' marks the positions not yet filled.
	 */
	private MaskFormatter getMaskFormatter(int format) {
		String strFormat = null;
		MaskFormatter maskFormatter = null;

		switch (format) {
		case FORMATO_DATA_DDMMAAAA:
			strFormat = "##/##/####";
			break;
		case FORMATO_DATA_DDMMAA:
			strFormat = "##/##/##";
			break;
		case FORMATO_DATA_DDMM:
			strFormat = "##/##";
			break;
		case FORMATO_DATA_MMAA:
			strFormat = "##/##";
			break;
		case FORMATO_DATA_MMAAAA:
			strFormat = "##/####";
			break;
		case FORMATO_HORA_HHMM:
			strFormat = "##:##";
			break;
		case FORMATO_MONETARIO:
			strFormat = "#.###,##";
			break;
		case FORMATO_DECIMAL:
			strFormat = "#.##";
			break;
		case FORMATO_CEP:
			strFormat = "#####-###";
			break;
		case FORMATO_CPF:
			strFormat = "###.###.###-##";
			break;
		case FORMATO_CNPJ:
			strFormat = "##.###.###/####-##";
			break;
		case FORMATO_TELEFONE_8:
			strFormat = "(##) ####-####";
			break;
		case FORMATO_TELEFONE_9:
			strFormat = "(##) #####-####";
			break;

		default:
			break;
		}

		try {
			maskFormatter = new MaskFormatter(strFormat);
			maskFormatter.setPlaceholderCharacter('_');
		} catch (ParseException ex) {
			ex.printStackTrace();
		}

		return maskFormatter;
	}

	@Override
	public void validate() {
		super.validate();

		String valor = getValor();

		// Area code "11" switches the phone mask to nine digits, any other back to eight
		if (valor.length() > 1)
			if (formato == FORMATO_TELEFONE_8) {
				if (valor.substring(0, 2).equals("11")) {
					setFormato(FORMATO_TELEFONE_9);
					// setText gets the bare digits, and the newly installed mask lays them back
					// into its slots.
					setText(valor);
				}
			} else if (formato == FORMATO_TELEFONE_9)
				if (!valor.substring(0, 2).equals("11")) {
					setFormato(FORMATO_TELEFONE_8);
					setText(valor);
				}
	}
}
