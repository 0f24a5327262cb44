/*
 * Models a recipe's tags as a Thrift struct with four required string-list fields (cuisine,
 * category, celebration, dietary), together with the codec that reads and writes it over any
 * Thrift protocol. Decoding runs through decodeInternal, which reads fields until STOP, sends ids
 * 1 to 4 to the per-field list readers, and keeps any other id as a raw passthrough blob so it
 * survives a read-then-write round trip. The trait's write validates first, then emits the known
 * fields, then the passthroughs, while copy, setField and unsetField each build a new Immutable
 * rather than changing the receiver. Reading from a LazyTProtocol yields a LazyImmutable that
 * remembers the byte range it came from, and TagsStructBuilder assembles an instance by field
 * position.
 */
package com.gu.contentatom.thrift.atom.recipe

import scala.collection.Seq

object Tags extends com.twitter.scrooge.ValidatingThriftStructCodec3[Tags] with com.twitter.scrooge.StructBuilderFactory[Tags] {
  val Struct = new org.apache.thrift.protocol.TStruct("Tags")
  /**
   * The numeric ids 1 to 4 and the LIST wire type are what identify each field in encoded data;
   * renumbering a field would make bytes already written decode into the wrong field or into
   * passthroughs.
   */
  val CuisineField = new org.apache.thrift.protocol.TField("cuisine", org.apache.thrift.protocol.TType.LIST, 1)
  /**
   * Records the Seq[String] field type for reflection; fieldInfos and structFields both refer to
   * these manifests.
   */
  val CuisineFieldManifest = manifest[Seq[String]]
  val CategoryField = new org.apache.thrift.protocol.TField("category", org.apache.thrift.protocol.TType.LIST, 2)
  val CategoryFieldManifest = manifest[Seq[String]]
  val CelebrationField = new org.apache.thrift.protocol.TField("celebration", org.apache.thrift.protocol.TType.LIST, 3)
  val CelebrationFieldManifest = manifest[Seq[String]]
  val DietaryField = new org.apache.thrift.protocol.TField("dietary", org.apache.thrift.protocol.TType.LIST, 4)
  val DietaryFieldManifest = manifest[Seq[String]]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[com.twitter.scrooge.ThriftStructFieldInfo] = scala.List(
    new com.twitter.scrooge.ThriftStructFieldInfo(
      CuisineField,
      false,
      true,
      CuisineFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(manifest[String]),
      Map.empty,
      Map.empty,
      None,
      Option(Nil)
    ),
    new com.twitter.scrooge.ThriftStructFieldInfo(
      CategoryField,
      false,
      true,
      CategoryFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(manifest[String]),
      Map.empty,
      Map.empty,
      None,
      Option(Nil)
    ),
    new com.twitter.scrooge.ThriftStructFieldInfo(
      CelebrationField,
      false,
      true,
      CelebrationFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(manifest[String]),
      Map.empty,
      Map.empty,
      None,
      Option(Nil)
    ),
    new com.twitter.scrooge.ThriftStructFieldInfo(
      DietaryField,
      false,
      true,
      DietaryFieldManifest,
      _root_.scala.None,
      _root_.scala.Some(manifest[String]),
      Map.empty,
      Map.empty,
      None,
      Option(Nil)
    )
  )

  /**
   * No struct-level annotations, so metaData receives an empty map.
   */
  val structAnnotations: scala.collection.immutable.Map[String, String] =
    Map.empty[String, String]

  /**
   * One ClassTag per field in declaration order and handed to every TagsStructBuilder; position i
   * must describe the same field that build() casts from slot i.
   */
  private val fieldTypes: IndexedSeq[scala.reflect.ClassTag[_]] = IndexedSeq[scala.reflect.ClassTag[_]](
    scala.reflect.classTag[Seq[String]],
    scala.reflect.classTag[Seq[String]],
    scala.reflect.classTag[Seq[String]],
    scala.reflect.classTag[Seq[String]]
  )

  // Accessors for each field, in declaration order.
  private[this] val structFields: scala.Seq[com.twitter.scrooge.ThriftStructField[Tags]] = scala.Seq[com.twitter.scrooge.ThriftStructField[Tags]](
    new com.twitter.scrooge.ThriftStructField[Tags](
      CuisineField,
      _root_.scala.Some(CuisineFieldManifest),
      classOf[Tags]) {
        // The cast to R is unchecked, so a caller must ask for Seq[String] or fail later at the
        // point of use.
        override def getValue[R](struct: Tags): R = struct.cuisine.asInstanceOf[R]
    },
    new com.twitter.scrooge.ThriftStructField[Tags](
      CategoryField,
      _root_.scala.Some(CategoryFieldManifest),
      classOf[Tags]) {
        override def getValue[R](struct: Tags): R = struct.category.asInstanceOf[R]
    },
    new com.twitter.scrooge.ThriftStructField[Tags](
      CelebrationField,
      _root_.scala.Some(CelebrationFieldManifest),
      classOf[Tags]) {
        override def getValue[R](struct: Tags): R = struct.celebration.asInstanceOf[R]
    },
    new com.twitter.scrooge.ThriftStructField[Tags](
      DietaryField,
      _root_.scala.Some(DietaryFieldManifest),
      classOf[Tags]) {
        override def getValue[R](struct: Tags): R = struct.dietary.asInstanceOf[R]
    }
  )

  /**
   * Lazy, so it is assembled on first use from structFields, fieldInfos and structAnnotations;
   * Immutable's codec object shares this same value.
   */
  override lazy val metaData: com.twitter.scrooge.ThriftStructMetaData[Tags] =
    com.twitter.scrooge.ThriftStructMetaData(this, structFields, fieldInfos, Nil, structAnnotations)

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Tags): Unit = {
    // Throws on the first null in the order cuisine, category, celebration, dietary; an empty list
    // is not null and passes, so Tags() is valid.
    if (_item.cuisine == null) throw new org.apache.thrift.protocol.TProtocolException("Required field cuisine cannot be null")
    if (_item.category == null) throw new org.apache.thrift.protocol.TProtocolException("Required field category cannot be null")
    if (_item.celebration == null) throw new org.apache.thrift.protocol.TProtocolException("Required field celebration cannot be null")
    if (_item.dietary == null) throw new org.apache.thrift.protocol.TProtocolException("Required field dietary cannot be null")
  }

  /**
   * Unlike validate, this collects every problem instead of stopping at the first: each null field
   * adds MissingRequiredField carrying that field's fieldInfos entry (indices 0 to 3 follow
   * declaration order), and validateField's findings for the value are appended after it.
   */
  override def validateNewInstance(item: Tags): scala.Seq[com.twitter.scrooge.validation.Issue] = {
    val buf = scala.collection.mutable.ListBuffer.empty[com.twitter.scrooge.validation.Issue]
    if (item.cuisine == null) buf += com.twitter.scrooge.validation.MissingRequiredField(Tags.fieldInfos(0))
    buf ++= validateField(item.cuisine)
    if (item.category == null) buf += com.twitter.scrooge.validation.MissingRequiredField(Tags.fieldInfos(1))
    buf ++= validateField(item.category)
    if (item.celebration == null) buf += com.twitter.scrooge.validation.MissingRequiredField(Tags.fieldInfos(2))
    buf ++= validateField(item.celebration)
    if (item.dietary == null) buf += com.twitter.scrooge.validation.MissingRequiredField(Tags.fieldInfos(3))
    buf ++= validateField(item.dietary)
    buf.toList
  }

  /**
   * Each field is checked against its own annotations taken from fieldInfos, which are all empty
   * maps here; results go into a set, so identical violations from different fields collapse into
   * one.
   */
  override def validateInstanceValue(item: Tags): scala.collection.immutable.Set[com.twitter.scrooge.thrift_validation.ThriftValidationViolation] = {
    val violations = scala.collection.mutable.Set.empty[com.twitter.scrooge.thrift_validation.ThriftValidationViolation]
    
    violations ++= validateFieldValue(
      "cuisine",
      item.cuisine,
      Tags.fieldInfos(0).fieldAnnotations,
      None
    )
    
    violations ++= validateFieldValue(
      "category",
      item.category,
      Tags.fieldInfos(1).fieldAnnotations,
      None
    )
    
    violations ++= validateFieldValue(
      "celebration",
      item.celebration,
      Tags.fieldInfos(2).fieldAnnotations,
      None
    )
    
    violations ++= validateFieldValue(
      "dietary",
      item.dietary,
      Tags.fieldInfos(3).fieldAnnotations,
      None
    )
    
    violations.toSet
  }

  /**
   * Returns a copy of the Struct without its passthrough fields.
   */
  def withoutPassthroughFields(original: Tags): Tags =
    // The four-argument constructor sets the passthrough map to Map.empty, which is what drops the
    // unknown fields while the four lists are reused as they are.
    new Immutable(
      cuisine =
        original.cuisine,
      category =
        original.category,
      celebration =
        original.celebration,
      dietary =
        original.dietary
    )

  /**
   * Built once on first access; all four lists are Nil rather than null, so this instance passes
   * validate and can be written.
   */
  lazy val unsafeEmpty: Tags =
    new Immutable(
      cuisine = Nil,
      category = Nil,
      celebration = Nil,
      dietary = Nil,
      _passthroughFields = com.twitter.scrooge.internal.TProtocols.NoPassthroughFields
    )

  /**
   * Passing None means build() has no instance to fall back on, so every slot must be set
   * explicitly.
   */
  override def newBuilder(): com.twitter.scrooge.StructBuilder[Tags] = new TagsStructBuilder(None, fieldTypes)

  override def encode(_item: Tags, _oproto: org.apache.thrift.protocol.TProtocol): Unit = { _item.write(_oproto) }

  /**
   * Only a LazyTProtocol can supply the buffer and offsets that the lazy path needs; any other
   * protocol decodes eagerly.
   */
  override def decode(_iprot: org.apache.thrift.protocol.TProtocol): Tags = {
    if (_iprot.isInstanceOf[com.twitter.scrooge.LazyTProtocol]) {
      decodeInternal(_iprot, lazily = true)
    } else {
      decodeInternal(_iprot, lazily = false)
    }
  }

  /**
   * Forces a plain Immutable even when the protocol is lazy, so the result does not keep a
   * reference to the protocol's buffer.
   */
  private[recipe] def eagerDecode(_iprot: org.apache.thrift.protocol.TProtocol): Tags =
    decodeInternal(_iprot, lazily = false)

  private[this] def decodeInternal(_iprot: org.apache.thrift.protocol.TProtocol, lazily: Boolean): Tags = {
    // The Nil defaults never reach the result: a field that was not seen makes decoding throw
    // below, and each _got flag separates an absent field from one present with an empty list.
    var cuisine: Seq[String] = Nil
    var _got_cuisine = false
    var category: Seq[String] = Nil
    var _got_category = false
    var celebration: Seq[String] = Nil
    var _got_celebration = false
    var dietary: Seq[String] = Nil
    var _got_dietary = false
    // Stays null until the first unknown field id, so structs without unknown fields allocate no
    // builder.
    var _passthroughFields: scala.collection.mutable.Builder[(Short, com.twitter.scrooge.TFieldBlob), scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob]] = null
    var _done = false

    // Taken before readStructBegin so the recorded range covers the whole struct; the -1 used for
    // eager decoding is never read.
    val _start_offset = if (lazily) _iprot.asInstanceOf[com.twitter.scrooge.LazyTProtocol].offset else -1

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      val _fieldType = _field.`type`
      // STOP marks the end of the struct and carries no payload, so readFieldEnd is not called for
      // it.
      if (_fieldType == org.apache.thrift.protocol.TType.STOP) {
        _done = true
      } else {
        // If an id appears twice, the later value overwrites the earlier one and the flag simply
        // stays true.
        _field.id match {
          case 1 => { // cuisine
            // Rejects a known id that arrives with a wire type other than LIST before attempting
            // to read it as a list.
            com.twitter.scrooge.internal.TProtocols.validateFieldType(org.apache.thrift.protocol.TType.LIST, _fieldType, "cuisine")
            cuisine = readCuisineValue(_iprot)
            _got_cuisine = true
          }
          case 2 => { // category
            com.twitter.scrooge.internal.TProtocols.validateFieldType(org.apache.thrift.protocol.TType.LIST, _fieldType, "category")
            category = readCategoryValue(_iprot)
            _got_category = true
          }
          case 3 => { // celebration
            com.twitter.scrooge.internal.TProtocols.validateFieldType(org.apache.thrift.protocol.TType.LIST, _fieldType, "celebration")
            celebration = readCelebrationValue(_iprot)
            _got_celebration = true
          }
          case 4 => { // dietary
            com.twitter.scrooge.internal.TProtocols.validateFieldType(org.apache.thrift.protocol.TType.LIST, _fieldType, "dietary")
            dietary = readDietaryValue(_iprot)
            _got_dietary = true
          }
          case _ => {
            // Unknown ids are stored as raw blobs; the returned builder replaces the local one,
            // which is how the first unknown field replaces the null.
            _passthroughFields = com.twitter.scrooge.internal.TProtocols.readPassthroughField(_iprot, _field, _passthroughFields)
          }
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    // Checked only after the whole struct is consumed, and in id order: input carrying only ids 1
    // and 3 fails naming category, not celebration.
    if (!_got_cuisine) com.twitter.scrooge.internal.TProtocols.throwMissingRequiredField("Tags", "cuisine")
    if (!_got_category) com.twitter.scrooge.internal.TProtocols.throwMissingRequiredField("Tags", "category")
    if (!_got_celebration) com.twitter.scrooge.internal.TProtocols.throwMissingRequiredField("Tags", "celebration")
    if (!_got_dietary) com.twitter.scrooge.internal.TProtocols.throwMissingRequiredField("Tags", "dietary")

    val _passthroughFieldsResult =
      if (_passthroughFields == null)
        com.twitter.scrooge.internal.TProtocols.NoPassthroughFields
      else
        _passthroughFields.result()

    // The end offset is read after readStructEnd, so the range [_start_offset, offset) spans
    // everything from the struct's first byte through its STOP marker.
    if (lazily) {
      val _proto = _iprot.asInstanceOf[com.twitter.scrooge.LazyTProtocol]
      new LazyImmutable(
        _proto,
        _proto.buffer,
        _start_offset,
        _proto.offset,
        cuisine,
        category,
        celebration,
        dietary,
        _passthroughFieldsResult
      )
    } else {
      new Immutable(
        cuisine,
        category,
        celebration,
        dietary,
        _passthroughFieldsResult
      )
    }
  }

  /**
   * Every field defaults to Nil, so Tags() is already valid; instances built this way carry no
   * passthrough fields.
   */
  def apply(
    cuisine: Seq[String] = Nil,
    category: Seq[String] = Nil,
    celebration: Seq[String] = Nil,
    dietary: Seq[String] = Nil
  ): Tags =
    new Immutable(
      cuisine,
      category,
      celebration,
      dietary
    )

  /**
   * Always returns Some, so pattern matching on Tags(c, cat, cel, d) never falls through for a
   * non-null value.
   */
  def unapply(_item: Tags): _root_.scala.Option[_root_.scala.Tuple4[Seq[String], Seq[String], Seq[String], Seq[String]]] = _root_.scala.Some(_item.toTuple)

  /**
   * Package-visible so that both decodeInternal and the trait's setField decode a field value the
   * same way.
   */
  private[recipe] def readCuisineValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[String] = {
    com.twitter.scrooge.internal.TProtocols().readList[String](_iprot, com.twitter.scrooge.internal.TProtocols.readStringFn)
  }

  /**
   * Writes a list header with element type STRING, then each element through writeStringFn.
   */
  private def writeCuisineValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[String]): Unit = {
    com.twitter.scrooge.internal.TProtocols().writeList[String](_oprot, _value, org.apache.thrift.protocol.TType.STRING, com.twitter.scrooge.internal.TProtocols.writeStringFn)
  }

  private[recipe] def readCategoryValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[String] = {
    com.twitter.scrooge.internal.TProtocols().readList[String](_iprot, com.twitter.scrooge.internal.TProtocols.readStringFn)
  }

  private def writeCategoryValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[String]): Unit = {
    com.twitter.scrooge.internal.TProtocols().writeList[String](_oprot, _value, org.apache.thrift.protocol.TType.STRING, com.twitter.scrooge.internal.TProtocols.writeStringFn)
  }

  private[recipe] def readCelebrationValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[String] = {
    com.twitter.scrooge.internal.TProtocols().readList[String](_iprot, com.twitter.scrooge.internal.TProtocols.readStringFn)
  }

  private def writeCelebrationValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[String]): Unit = {
    com.twitter.scrooge.internal.TProtocols().writeList[String](_oprot, _value, org.apache.thrift.protocol.TType.STRING, com.twitter.scrooge.internal.TProtocols.writeStringFn)
  }

  private[recipe] def readDietaryValue(_iprot: org.apache.thrift.protocol.TProtocol): Seq[String] = {
    com.twitter.scrooge.internal.TProtocols().readList[String](_iprot, com.twitter.scrooge.internal.TProtocols.readStringFn)
  }

  private def writeDietaryValue(_oprot: org.apache.thrift.protocol.TProtocol, _value: Seq[String]): Unit = {
    com.twitter.scrooge.internal.TProtocols().writeList[String](_oprot, _value, org.apache.thrift.protocol.TType.STRING, com.twitter.scrooge.internal.TProtocols.writeStringFn)
  }

  /**
   * Codec under the name Immutable that forwards every operation to Tags, so both names decode and
   * encode identically.
   */
  object Immutable extends com.twitter.scrooge.ThriftStructCodec3[Tags] {
    override def encode(_item: Tags, _oproto: org.apache.thrift.protocol.TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: org.apache.thrift.protocol.TProtocol): Tags = Tags.decode(_iprot)
    override lazy val metaData: com.twitter.scrooge.ThriftStructMetaData[Tags] = Tags.metaData
  }

  /**
   * The default read-only implementation of Tags.  You typically should not need to
   * directly reference this class; instead, use the Tags.apply method to construct
   * new instances.
   */
  class Immutable(
      val cuisine: Seq[String],
      val category: Seq[String],
      val celebration: Seq[String],
      val dietary: Seq[String],
      override val _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob])
    extends Tags {
    /**
     * Convenience constructor for callers without passthrough fields; it supplies Map.empty for
     * them.
     */
    def this(
      cuisine: Seq[String] = Nil,
      category: Seq[String] = Nil,
      celebration: Seq[String] = Nil,
      dietary: Seq[String] = Nil
    ) = this(
      cuisine,
      category,
      celebration,
      dietary,
      Map.empty
    )
  }

  /**
   * Another Immutable that also keeps the bytes it was decoded from, so that writing it
   * to a LazyTProtocol copies those bytes instead of encoding the fields again.
   */
  private[this] class LazyImmutable(
      _proto: com.twitter.scrooge.LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      val cuisine: Seq[String],
      val category: Seq[String],
      val celebration: Seq[String],
      val dietary: Seq[String],
      override val _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob])
    extends Tags {

    /**
     * Against a LazyTProtocol the stored bytes are copied as they are, passthroughs included,
     * without calling validate; any other protocol goes through the trait's write, which validates
     * and re-encodes.
     */
    override def write(_oprot: org.apache.thrift.protocol.TProtocol): Unit = {
      _oprot match {
        case i: com.twitter.scrooge.LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }
    /**
     * Computed once and then cached, since nothing in this class can change after construction.
     */
    override lazy val hashCode: Int = super.hashCode
  }

}

/**
 * Common interface for both implementations; its Product4 view (_1 to _4) drives equality,
 * hashing, toString and the builder.
 */
trait Tags
  extends com.twitter.scrooge.ThriftStruct
  with Product4[Seq[String], Seq[String], Seq[String], Seq[String]] 
  with com.twitter.scrooge.ValidatingThriftStruct[Tags]
  with java.io.Serializable
{
  import Tags._

  def cuisine: Seq[String]
  def category: Seq[String]
  def celebration: Seq[String]
  def dietary: Seq[String]

  /**
   * Empty by default; Immutable and LazyImmutable override it with what decoding or setField
   * collected.
   */
  def _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob] = Map.empty

  /**
   * The order _1 to _4 must match field declaration order because TagsStructBuilder fills slot n
   * from productElement(n).
   */
  def _1 = cuisine
  def _2 = category
  def _3 = celebration
  def _4 = dietary

  def toTuple: _root_.scala.Tuple4[Seq[String], Seq[String], Seq[String], Seq[String]] = {
    (
      cuisine,
      category,
      celebration,
      dietary
    )
  }

  
  /**
   * A stored passthrough blob wins for any id; otherwise ids 1 to 4 are encoded fresh with the
   * compact protocol, so getFieldBlob(2) encodes category, while an unknown id with no stored
   * blob, such as 9, gives None.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[com.twitter.scrooge.TFieldBlob] = {
    val _passthroughValue: Option[com.twitter.scrooge.TFieldBlob] = _passthroughFields.get(_fieldId)
    if (_passthroughValue.isDefined)
      return _passthroughValue

    val _buff = new org.apache.thrift.transport.TMemoryBuffer(32)
    val _oprot = new org.apache.thrift.protocol.TCompactProtocol(_buff)
    val _fieldOpt: _root_.scala.Option[org.apache.thrift.protocol.TField] = _fieldId match {
      case 1 =>
        if (cuisine ne null) {
          writeCuisineValue(_oprot, cuisine)
          _root_.scala.Some(Tags.CuisineField)
        } else {
          _root_.scala.None
        }
      case 2 =>
        if (category ne null) {
          writeCategoryValue(_oprot, category)
          _root_.scala.Some(Tags.CategoryField)
        } else {
          _root_.scala.None
        }
      case 3 =>
        if (celebration ne null) {
          writeCelebrationValue(_oprot, celebration)
          _root_.scala.Some(Tags.CelebrationField)
        } else {
          _root_.scala.None
        }
      case 4 =>
        if (dietary ne null) {
          writeDietaryValue(_oprot, dietary)
          _root_.scala.Some(Tags.DietaryField)
        } else {
          _root_.scala.None
        }
      case _ => _root_.scala.None
    }
    _fieldOpt.map(_field =>
      com.twitter.scrooge.TFieldBlob(_field, com.twitter.io.Buf.ByteArray.Owned(_buff.getArray))
    )
  }

  /**
   * Ids without a blob are dropped from the result, and repeated ids collapse to one map entry.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): Map[Short, com.twitter.scrooge.TFieldBlob] =
    ids.flatMap { id => getFieldBlob(id).map { fieldBlob => (id, fieldBlob)}}.toMap

  /**
   * Decodes the blob's payload with the field reader matching its id; any other id is added to the
   * passthroughs, replacing an existing blob with the same id.
   */
  def setField(_blob: com.twitter.scrooge.TFieldBlob): Tags = {
    var cuisine: Seq[String] = this.cuisine
    var category: Seq[String] = this.category
    var celebration: Seq[String] = this.celebration
    var dietary: Seq[String] = this.dietary
    var _passthroughFields = this._passthroughFields
    val _iprot = _blob.read
    _blob.id match {
      case 1 =>
        cuisine = readCuisineValue(_iprot)
      case 2 =>
        category = readCategoryValue(_iprot)
      case 3 =>
        celebration = readCelebrationValue(_iprot)
      case 4 =>
        dietary = readDietaryValue(_iprot)
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      cuisine,
      category,
      celebration,
      dietary,
      _passthroughFields
    )
  }

  /**
   * Known fields are reset to Nil rather than null, so the result still passes validate; a
   * passthrough with the same id is removed as well, and an unknown id only affects the
   * passthroughs.
   */
  def unsetField(_fieldId: Short): Tags = {
    var cuisine: Seq[String] = this.cuisine
    var category: Seq[String] = this.category
    var celebration: Seq[String] = this.celebration
    var dietary: Seq[String] = this.dietary

    _fieldId match {
      case 1 =>
        cuisine = Nil
      case 2 =>
        category = Nil
      case 3 =>
        celebration = Nil
      case 4 =>
        dietary = Nil
      case _ =>
    }
    new Immutable(
      cuisine,
      category,
      celebration,
      dietary,
      _passthroughFields - _fieldId
    )
  }

  def unsetCuisine: Tags = unsetField(1)

  def unsetCategory: Tags = unsetField(2)

  def unsetCelebration: Tags = unsetField(3)

  def unsetDietary: Tags = unsetField(4)


  override def write(_oprot: org.apache.thrift.protocol.TProtocol): Unit = {
    // Runs before writeStructBegin, so a struct with a null field throws before any bytes reach
    // the protocol.
    Tags.validate(this)
    _oprot.writeStructBegin(Struct)
    if (cuisine ne null) {
      _oprot.writeFieldBegin(CuisineField)
      writeCuisineValue(_oprot, cuisine)
      _oprot.writeFieldEnd()
    }
    if (category ne null) {
      _oprot.writeFieldBegin(CategoryField)
      writeCategoryValue(_oprot, category)
      _oprot.writeFieldEnd()
    }
    if (celebration ne null) {
      _oprot.writeFieldBegin(CelebrationField)
      writeCelebrationValue(_oprot, celebration)
      _oprot.writeFieldEnd()
    }
    if (dietary ne null) {
      _oprot.writeFieldBegin(DietaryField)
      writeDietaryValue(_oprot, dietary)
      _oprot.writeFieldEnd()
    }
    // The passthrough blobs are handed over here, after the four known fields, for
    // finishWritingStruct to complete the struct.
    com.twitter.scrooge.internal.TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  /**
   * Passthroughs are kept unless overridden; the result is always a plain Immutable, so a copy
   * made from a LazyImmutable no longer writes its original bytes directly.
   */
  def copy(
    cuisine: Seq[String] = this.cuisine,
    category: Seq[String] = this.category,
    celebration: Seq[String] = this.celebration,
    dietary: Seq[String] = this.dietary,
    _passthroughFields: scala.collection.immutable.Map[Short, com.twitter.scrooge.TFieldBlob] = this._passthroughFields
  ): Tags =
    new Immutable(
      cuisine,
      category,
      celebration,
      dietary,
      _passthroughFields
    )

  /**
   * Any Tags counts, so an Immutable and a LazyImmutable holding the same values compare equal.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Tags]

  /**
   * Compares the four product elements in order, then the passthrough maps, so two structs
   * differing only in an unknown field are unequal.
   */
  private[this] def _equals(other: Tags): Boolean =
    this.productArity == other.productArity &&
      productIterator.sameElements(other.productIterator) &&
      this._passthroughFields == other._passthroughFields

  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(other.asInstanceOf[Tags])

  /**
   * Hashes the product elements and prefix only, leaving passthroughs out; equal structs still
   * hash alike because equality checks strictly more.
   */
  override def hashCode(): Int = scala.runtime.ScalaRunTime._hashCode(this)

  override def toString(): String = scala.runtime.ScalaRunTime._toString(this)


  /**
   * Used by toString, giving output such as Tags(List(a),List(),List(),List()).
   */
  override def productPrefix: String = "Tags"

  def _codec: com.twitter.scrooge.ValidatingThriftStructCodec3[Tags] = Tags

  
  /**
   * Seeding the builder with this lets build() keep this instance's value for every slot left
   * unset.
   */
  def newBuilder(): com.twitter.scrooge.StructBuilder[Tags] =
    new TagsStructBuilder(Some(this), fieldTypes)

}

/**
 * Builds a Tags from the values set by slot, where slot i is its i-th field in declaration
 * order. Built from an instance, a slot that was not set keeps that instance's value; built
 * from the companion, every slot must be set.
 */
class TagsStructBuilder(instance: _root_.scala.Option[Tags], fieldTypes: IndexedSeq[scala.reflect.ClassTag[_]])
    extends com.twitter.scrooge.StructBuilder[Tags](fieldTypes) {

  /**
   * Produces the result through Tags.apply, so passthrough fields are never carried into it.
   */
  def build(): Tags = {
    instance match {
      case _root_.scala.Some(i) =>
        // An unset slot is null; for example, setting only slot 2 keeps cuisine, category and
        // dietary from the instance and replaces celebration.
        for (n <- fieldArray.indices if fieldArray(n) == null) fieldArray(n) = i.productElement(n)
      case _root_.scala.None =>
        // Without an instance there is nothing to fall back on, so a single unset slot makes the
        // build fail.
        if (fieldArray.contains(null)) throw new com.twitter.scrooge.InvalidFieldsException(structBuildError("Tags"))
    }
    Tags(
      fieldArray(0).asInstanceOf[Seq[String]],
      fieldArray(1).asInstanceOf[Seq[String]],
      fieldArray(2).asInstanceOf[Seq[String]],
      fieldArray(3).asInstanceOf[Seq[String]]
    )
  }
}
