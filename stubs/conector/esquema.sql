-- The connector stand-in's tables: the columns that the app's queries select and filter on.
CREATE TABLE USUARIOS (
    Usuario VARCHAR(50) PRIMARY KEY,
    Clave VARCHAR(50) NOT NULL
);
CREATE TABLE Consulta (
    Cedula VARCHAR(13) PRIMARY KEY,
    Nombres VARCHAR(80),
    Apellidos VARCHAR(80),
    Telefono1 VARCHAR(20),
    Provincia_Origen VARCHAR(50),
    Municipio_Origen VARCHAR(50),
    Sector_Origen VARCHAR(50),
    Colegio_Electoral VARCHAR(10),
    Recinto_Electoral VARCHAR(80),
    Sexo VARCHAR(1),
    Ocupacion VARCHAR(50),
    Imagen VARCHAR(10000),
    IdColegio_Electoral INT,
    IdRecinto_Electoral VARCHAR(10),
    IdSector_Origen VARCHAR(10),
    Circunscripcion_Electoral VARCHAR(2),
    IdProvincia_Origen INT,
    IdMunicipio_Origen INT
);
