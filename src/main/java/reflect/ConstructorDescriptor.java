package reflect;

import w8.c_2;

public interface ConstructorDescriptor extends DeclarationDescriptor, c_2 {
}
