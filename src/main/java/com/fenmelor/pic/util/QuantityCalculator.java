/*
 * Works out how many whole units and leftover pieces remain from a target of cantidad units of
 * size unidad plus offset, after subtracting a typed amount written as units, separator, pieces.
 * calculate stores the results in units and remainder and returns this; before it runs, the
 * getters return 0.
 */
package com.fenmelor.pic.util;

public class QuantityCalculator {
    public String text;
    public int unidad;
    public int cantidad;
    public int offset;
    public int units;
    public int remainder;




    public QuantityCalculator(String text, int unidad, int cantidad, int desc_extra) {
        this.text= text;
        this.unidad = unidad;
        this.cantidad = cantidad;
        this.offset = desc_extra;
    }

    public int getUnits() {
        return units;
    }

    public int getOffset() {
        return offset;
    }

    public int getRemainder() {
        return remainder;
    }

    public QuantityCalculator calculate(){
        // Commas become dots so both separators split the same way. The part before the separator
        // counts whole units and the part after counts single pieces.
        String editText =  this.text.replace(',','.');
        String[] parts = StringUtils.split(editText, '.');
        String part1 = parts[0];
        String part2 ="";
        if (part1.equals("") || part1.equals("-")){
            part1="0";
        }
        if (parts.length>1) {
            part2 = parts[1];
        }else{
            part2 ="0";
        }
        // A leading minus also negates the pieces part; empty parts fall back to 0.
        if (this.text.startsWith("-")) {
            part2 = "-" + part2;
        }

        if (part2.equals("") || part2.equals("-")) {
            part2 = "0";
        }

        int parsed1 = Integer.parseInt(part1);
        int parsed2 = Integer.parseInt(part2);

        // Example: unidad 12, cantidad 3, offset 4 and text "2,5" give a target of 40, a typed 29,
        // a difference of 11, units 0 and remainder 11. With unidad 0, units takes the whole
        // difference and remainder is 0.
        int totalproducto= (this.cantidad)* this.unidad + this.offset;

        int totalpallet=  (this.unidad)* parsed1 +parsed2;

        int diferencia = totalproducto  > totalpallet ? totalproducto - totalpallet : 0;
        int pallets = this.unidad != 0 ? diferencia / this.unidad : diferencia;
        int producto = this.unidad != 0 ? diferencia - (pallets*this.unidad) : 0;
        this.units = pallets >0 ? pallets  :0;
        this.remainder = producto>0 ? producto :0;
        return this;

    }


}
