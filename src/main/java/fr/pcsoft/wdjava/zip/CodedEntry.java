package fr.pcsoft.wdjava.zip;

import fr.pcsoft.wdjava.core.exception.WDException;

public final class CodedEntry extends WDException {
    private int code=0;

    public CodedEntry(String zipEntryName,int level)  {
        super(zipEntryName);
        code=level;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
